package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Shape (ui.graphics). */
typealias g0_2 = Shape

/** Colour constants, packed. */
object q_2 {
    /** Color.Transparent. */
    val f: Long = Color.Transparent.value.toLong()

    /** Color.Unspecified. */
    val g: Long = Color.Unspecified.value.toLong()
}
