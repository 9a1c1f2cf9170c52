package spinnerstyle

import tint.TintModel

/** A spinner's look: its tint and fixed size in pixels. */
data class SpinnerStyleModel(
    val tint: TintModel?,
    val width: Int,
    val height: Int,
)
