/*
 * Default palette, shapes and type scale, with white as the screen background.
 */
package app.theme

object DesignDefaults {
    val defaultColors = ColorPalette(0)
    val defaultShapes = DesignShapes
    val defaultTypography = TypeScaleTokens()

    /** A screen's background. */
    val backgroundColor = defaultColors.white
}
