package units

import androidx.compose.ui.unit.Dp

/** This number of density-independent pixels. */
val Int.dp: Dp get() = Dp(toFloat())
