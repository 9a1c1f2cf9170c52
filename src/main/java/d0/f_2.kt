package d0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** RoundedCornerShape (foundation.shape). */
object f_2 {
    /** RoundedCornerShape(size). */
    fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

    /** RoundedCornerShape(percent). */
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
