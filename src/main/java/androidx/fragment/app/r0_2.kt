package androidx.fragment.app

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize

/** Helpers a shrinker merged under one name (an AndroidX host package, not fragment code). */
object r0_2 {
    /** DpOffset(x, y). */
    fun a(x: Dp, y: Dp): DpOffset = DpOffset(x, y)

    /** DpSize(width, height). */
    fun b(width: Dp, height: Dp): DpSize = DpSize(width, height)
}
