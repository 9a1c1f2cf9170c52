package y0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Shape constants. */
object b0_2 {
    /** RectangleShape. */
    val a: Shape = RectangleShape
}
