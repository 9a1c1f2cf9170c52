package styleable

import ru.valtenia.R

/**
 * The attribute arrays the design views read with obtainStyledAttributes, in the order their code indexes
 * them (a 0 fills an index the code never reads).
 */
object StyleableAttrs {

    /** StyledTextView: 0 textAppearance, 1 size, 2 colour, 3 link colour, 4 highlight colour,
     * 5 fallback text appearance, 6 figma line height, 7 line height, 8 font, 9 padding extra,
     * 10 first and 11 last baseline. */
    @JvmField
    val textStyle = intArrayOf(
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.textColorLink,
        android.R.attr.textColorHighlight,
        R.attr.fallbackTextAppearance,
        R.attr.figmaLineHeight,
        android.R.attr.lineHeight,
        android.R.attr.fontFamily,
        R.attr.textPaddingExtra,
        android.R.attr.firstBaselineToTopHeight,
        android.R.attr.lastBaselineToBottomHeight,
    )

    /** A text appearance read for its font: the same indexes as [textStyle]. */
    @JvmField
    val textAppearance = textStyle

    /** Badge. */
    @JvmField
    val attrs = intArrayOf(
        R.attr.badge_textAppearance,
        R.attr.badge_textColor,
        0,
        R.attr.badge_minWidth,
        R.attr.badge_minHeight,
        R.attr.badge_text,
        R.attr.badge_lines,
        R.attr.badge_paddingStart,
        R.attr.badge_paddingEnd,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        R.attr.badge_backgroundColor,
        R.attr.badge_cornerRadius,
        0,
        0,
        R.attr.badge_pulseDuration,
        0,
        R.attr.badge_pulseAlpha,
        0,
        R.attr.badge_pulseDurationEnter,
        0,
        R.attr.badge_pulseScaleFrom,
        0,
        R.attr.badge_decorationWidth,
        R.attr.badge_decorationColor,
        R.attr.badge_interpolatorX1,
        R.attr.badge_interpolatorX2,
        R.attr.badge_interpolatorY1,
        R.attr.badge_interpolatorY2,
        R.attr.badge_animationDuration,
        R.attr.badge_animationScaleFrom,
        R.attr.badge_animationScaleTo,
        R.attr.badge_borderColor,
        R.attr.badge_borderWidth,
        R.attr.badge_textOffsetY,
    )

    /** ChipView appearance. */
    @JvmField
    val appearance = intArrayOf(
        R.attr.chip_tint,
        R.attr.chip_borderColor,
        R.attr.chip_borderWidth,
        R.attr.chip_minWidth,
        R.attr.chip_elevation,
        R.attr.chip_minHeight,
        R.attr.chip_cornerRadius,
        R.attr.chip_icon,
        R.attr.chip_iconTint,
        0,
        R.attr.chip_pressedTint,
        R.attr.chip_text,
        R.attr.chip_textColor,
        R.attr.chip_textSize,
    )

    /** Both Spinners: 2 width, 3 height, 4 colour. */
    @JvmField
    val spinner = intArrayOf(0, 0, R.attr.spinner_width, R.attr.spinner_height, R.attr.spinner_color)

    /** Switcher. */
    @JvmField
    val switcher = intArrayOf(
        R.attr.switcher_checked,
        R.attr.switcher_thumbColor,
        R.attr.switcher_thumbVisualDiameter,
        R.attr.switcher_trackBorderColor,
        R.attr.switcher_trackBorderWidth,
        R.attr.switcher_trackColor,
        R.attr.switcher_trackRadius,
        R.attr.switcher_thumbSize,
        R.attr.switcher_minWidth,
    )
}
