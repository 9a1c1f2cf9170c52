package common

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/** Library helpers a shrinker merged under one name; here the font resource one. */
object DependencyContainer {
    /** The font resource [resId] at [weight]. */
    fun font(resId: Int, weight: FontWeight) = Font(resId, weight)
}
