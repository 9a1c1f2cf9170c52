/*
 * Builds the screen tokens once, when the object is first used. SemanticColors copies its three
 * palette entries when it is constructed, so the roles keep the palette values they were built
 * from.
 */
package app.theme

import ru.valtenia.R

/** The tokens screens read: semantic colours, the type scale and the icons. */
object DesignTokens {
    /**
     * Built from DesignDefaults.defaultColors at initialisation, like typography below.
     */
    val colors = SemanticColors(DesignDefaults.defaultColors)
    val typography = DesignDefaults.defaultTypography
    /**
     * The DesignIcons object itself, so screens reach icons as DesignTokens.icons.icVisible24.
     */
    val icons = DesignIcons
}

/** Colours by their role, taken from the palette. */
class SemanticColors(palette: Colors) {
    /** Error text under a field. */
    val textError = palette.red600

    /** Secondary icons, such as a field's end icon. */
    val iconSecondary = palette.gray54

    /** The background of a screen whose fields and buttons are drawn on it. */
    val shimmer_background = palette.white
}

/** The design icons, as drawable resources. */
object DesignIcons {
    /** An eye: the password is hidden, tap to show it. */
    val icVisible24 = R.drawable.ic_visible_24

    /** A crossed-out eye: the password is shown, tap to hide it. */
    val icInvisible24 = R.drawable.ic_invisible_24
}
