package app.theme

/** The design system's shape tokens (the components give their own corner radii). */
object DesignShapes

/** The default palette; compiled-form callers pass an unused 0. */
@Suppress("UNUSED_PARAMETER")
fun ColorPalette(unused: Int): Colors = Colors()
