/*
 * Groups small Compose helpers: writing a value into the current node through Updater.set,
 * wrapping composable lambdas into p0.a_2, background and padding modifiers, two PaddingValues
 * builders and an argument check. In q the Long is taken as the packed bits of a Color, so it must
 * already be in that packed form rather than a plain ARGB int. g0 pads Modifier itself when
 * modifier is null, and it throws NullPointerException when paddingValues is null. In g each set
 * bit zeroes one side (1 for start, 2 for top, 4 for end), and bottom is always 0. For example,
 * default 5 with start 8.dp, top 4.dp and end 8.dp gives (0, 4.dp, 0, 0). f always uses 0 for
 * vertical, whatever default holds.
 */
package androidx.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import o1.Setter

/** Compose helpers a shrinker merged under one name (an AndroidX host package, not activity code). */
object n_2 {
    /** Updater(composer).set(value, setter): writes [value] into the current node when it changed. */
    fun o0(composer: Composer, value: Any?, setter: Setter) = Updater<Any>(composer).set(value, setter)

    /** composableLambdaInstance(key, tracked, block). */
    fun I(key: Int, block: Any, tracked: Boolean): p0.a_2 = p0.a_2.of(composableLambdaInstance(key, tracked, block))

    /** composableLambda(composer, key, tracked = true, block): remembered in [composer]. */
    fun H(composer: Composer, key: Int, block: Any): p0.a_2 = p0.a_2.of(composableLambda(composer, key, true, block))

    /** Modifier.background(color, shape), the colour packed. */
    fun q(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.padding(paddingValues). */
    fun g0(modifier: Modifier?, paddingValues: PaddingValues?): Modifier = (modifier ?: Modifier).padding(paddingValues!!)

    /** PaddingValues(start, top, end, bottom) in its defaults form: bit k of [default] leaves side k at 0. */
    fun g(start: Dp, top: Dp, end: Dp, default: Int): PaddingValues = PaddingValues(
        start = if (default and 1 != 0) Dp(0f) else start,
        top = if (default and 2 != 0) Dp(0f) else top,
        end = if (default and 4 != 0) Dp(0f) else end,
        bottom = Dp(0f),
    )

    /** PaddingValues(horizontal, vertical) in its defaults form: bit 1 of [default] leaves vertical at 0. */
    fun f(horizontal: Int, default: Int): PaddingValues = PaddingValues(horizontal = Dp(horizontal.toFloat()), vertical = Dp(0f))

    /** Preconditions.checkArgument. */
    @JvmStatic
    fun v(expression: Boolean) {
        // Throws an IllegalArgumentException with no message. A true expression returns without
        // any effect.
        if (!expression) throw IllegalArgumentException()
    }
}
