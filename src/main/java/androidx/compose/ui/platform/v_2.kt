package androidx.compose.ui.platform

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import i0.call

/**
 * A helper group that a shrinker merged under one short name: each member is a small app or library helper
 * that one of the callers needs, written here under the name the code calls.
 */
object v_2 {
    /** Modifier.layoutId(layoutId). */
    fun S1(layoutId: Any): Modifier = Modifier.layoutId(layoutId)

    /** painterResource(id) in its compiled form. */
    fun e2(id: Int?, composer: Composer): Painter = composer.call { painterResource(id!!) }

    /** value.sp. */
    fun w1(value: Double): TextUnit = value.sp
}
