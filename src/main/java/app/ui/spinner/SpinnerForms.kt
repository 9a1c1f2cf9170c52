package app.ui.spinner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.freshchat.ColorPair
import i0.call

/** A spinner in [color] that takes the size [modifier] gives it. */
@Composable
internal fun Spinner(modifier: Modifier, color: ColorPair) = Spinner(SpinnerStyle(Dp.Unspecified, color, 2.dp), modifier)

/** Spinner(style, modifier) in its compiled form; bit 1 of [default] leaves the modifier out. */
@JvmName("SpinnerCompiled")
@Suppress("UNUSED_PARAMETER")
internal fun Spinner(style: SpinnerStyle, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.call { Spinner(style, modifier ?: Modifier) }
