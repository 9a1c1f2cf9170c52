package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme.DesignDefaults

/** The design system's shape tokens; AppTheme provides them. */
val LocalShapes = staticCompositionLocalOf { DesignDefaults.defaultShapes }

/** A shape with all four corners rounded by [radius]. */
fun roundedShape(radius: Dp): Shape = RoundedCornerShape(radius)
