package tint

import android.content.res.ColorStateList
import android.graphics.PorterDuff

/** A tint: a colour, or [colors] by state, applied with [mode] at [alpha] (null for the defaults). */
data class TintModel(
    val color: Int,
    val colors: ColorStateList?,
    val mode: PorterDuff.Mode?,
    val alpha: Float?,
)
