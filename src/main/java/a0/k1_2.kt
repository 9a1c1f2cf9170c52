/*
 * Exposes Compose foundation layout pieces under short names: PaddingValues and offset builders,
 * size modifiers, the Box and Row measure policies, arrangement constants, the Box and Row scope
 * instances, and the align, weight and baseline modifiers that need a scope. The file-wide
 * suppression of visibility errors lets it reach internal members such as
 * maybeCachedBoxMeasurePolicy, RowMeasurePolicy, BoxScopeInstance and RowScopeInstance. Sizes and
 * offsets passed as Float are wrapped in Dp, so 8f means 8.dp. A NaN width or height given to
 * k1_2.a becomes an unspecified Dp, so that side gets no default minimum. o0_2.l forwards to
 * a6.j_2.k, which leaves the composer inside a newly opened replaceable group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/** BoxScope (foundation.layout). */
typealias g_2 = BoxScope

/** PaddingValues. */
typealias s0_2 = PaddingValues

/** PaddingValues(start, top, end, bottom). */
fun t0_2(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)

/** Modifier.offset(x, y), the offsets in dp. */
fun m0_2(x: Float, y: Float): Modifier = Modifier.offset(Dp(x), Dp(y))

/** The size modifiers (SizeKt). */
object k1_2 {
    /** defaultMinSize(minWidth, minHeight); NaN leaves a side unspecified. */
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

    /** defaultMinSize(minWidth, minHeight). */
    fun a(modifier: Modifier, minWidth: Float, minHeight: Dp): Modifier = modifier.defaultMinSize(Dp(minWidth), minHeight)

    /** fillMaxSize. */
    fun b(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** fillMaxWidth. */
    fun c(): Modifier = Modifier.fillMaxWidth()
}

/** The Box measure policy (BoxKt). */
object e_2 {
    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints). */
    fun c(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** The Row measure policy (RowKt). */
object x0_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), remembered per arrangement and alignment. */
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        composer.cache(composer.changed(horizontalArrangement) or composer.changed(verticalAlignment)) {
            // The two changed checks are joined with a non-short-circuit or, so both arguments are
            // compared and recorded on every composition. The policy is rebuilt only when one of
            // them differs from the last pass; otherwise cache returns the stored instance.
            RowMeasurePolicy(horizontalArrangement, verticalAlignment)
        }
}

/** Arrangement. */
object c_2 {
    /** Arrangement.Start. */
    val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Center. */
    val c: Arrangement.HorizontalOrVertical = Arrangement.Center
}

/** BoxScopeInstance. */
object h_2 {
    /**
     * The single internal BoxScope object. Calling the BoxScope.a extension on it gives
     * Modifier.align(Alignment.Center) without a Box content lambda.
     */
    val a: BoxScope = BoxScopeInstance
}

/** RowScopeInstance. */
object a1_2 : RowScope by RowScopeInstance {
    /**
     * Returns the object itself. Its RowScope calls, such as weight and alignByBaseline, go to
     * RowScopeInstance by delegation.
     */
    val a: a1_2 get() = this
}

/** Modifier.align(Alignment.Center) in this box. */
fun BoxScope.a(): Modifier = with(this) { Modifier.align(Alignment.Center) }

/** Modifier.weight(1f, fill) in this row. */
fun RowScope.b(fill: Boolean): Modifier = with(this) { Modifier.weight(1f, fill) }

/** [modifier].alignByBaseline() in this row. */
fun RowScope.a(modifier: Modifier): Modifier = with(this) { modifier.alignByBaseline() }

/** Emits a layout node's materialized modifier, then opens the node's content group [key]. */
object o0_2 {
    /** materializer(SkippableUpdater(composer), composer, changed); startReplaceableGroup(key). */
    fun l(changed: Int, materializer: p0.a_2, updater: i0.m2_2, composer: Composer, key: Int) =
        a6.j_2.k(changed, materializer, updater, composer, key)
}
