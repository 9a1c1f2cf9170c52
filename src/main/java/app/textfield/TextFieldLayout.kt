/*
 * Lays out a text field as a Row aligned by contentAlignment. The Row holds an optional leading
 * surface, a Box containing the prefix and the field itself, and an optional trailing surface. The
 * field arrives as the first invoke argument, while the slots, insets, line limits and sizes come
 * from constructor values and the InputStyle params. Leading and trailing content go through
 * TextFieldComposables.renderColoredSurface, the same path ColoredContentWrapper uses. Groups and
 * nodes are opened before their children and closed afterwards in reverse order, so any change to
 * the nesting must keep them balanced.
 */
package app.textfield

import a0.a
import a0.a1_2
import a0.b
import a0.k1_2
import a0.m0_2
import a0.s0_2
import a0.x0_2
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.y0_2
import i0.*
import i0.m2_2
import i2.b_2
import i2.j_2
import kotlin.jvm.internal.Lambda
import m1.b0_2
import t0.Y
import u1.u_2

internal class TextFieldLayout(
    private val contentAlignment: androidx.compose.ui.Alignment.Vertical,
    private val leadingContent: ((a0.g_2, h_2, Int) -> Unit)?,
    private val params: InputStyle,
    private val contentInsets: s0_2,
    private val maxLines: Int,
    private val textStyle: u_2,
    private val trailingContent: ((a0.g_2, h_2, Int) -> Unit)?,
    private val prefixContent: (h_2, Int) -> Unit
) : Lambda<Unit>(3), ((h_2, Int) -> Unit, h_2, Int) -> Unit {

    override fun invoke(
        p1: (h_2, Int) -> Unit, p2: h_2,
        p3: Int
    ) {
        var textField: (h_2, Int) -> Unit = p1
        var composer: h_2 = p2
        var changed: Int = p3
        // If bits 1 to 3 of changed are unset, they are filled from composer.B(textField): 4 when
        // it returns true, 2 otherwise.
        if ((changed and 14) == 0) {
            changed = changed or if (composer.B(textField)) {
                4
            } else {
                2
            }
        }
        // Example: p3 = 16 becomes 18 when B is false, and 18 and 91 = 18, so composer.p()
        // decides; with B true it becomes 20, 20 and 91 = 16, and the Row is built.
        if ((changed and 91) == 18 && composer.p()) {
            composer.t()
        } else {
            // Row: optional leading slot, the text field box, optional trailing slot
            var rowModifier: t0.h_2 = k1_2.c()
            composer.e(693286680)
            var rowMeasurePolicy: b0_2 = x0_2.a(a0.c_2.a, contentAlignment, composer)
            composer.e(-1323940314)
            var density: b_2 = composer.j(y0_2.e_4)
            var layoutDirection: j_2 = composer.j(y0_2.k_3)
            var viewConfiguration: o2_2 = composer.j(y0_2.o_3)
            var factory: o1.v_2.a = o1.f_2.a_2.b_5
            var materialized: p0.a_2 = com.google.gson.internal.b_2.l(rowModifier)
            if (composer.r() !is i0.d_2) {
                oe.a_2.Q()
            }
            composer.o()
            if (composer.k()) {
                composer.v(factory)
            } else {
                composer.w()
            }
            composer.q()
            androidx.activity.n_2.o0(composer, rowMeasurePolicy, o1.f_2.a_2.e_4)
            androidx.activity.n_2.o0(composer, density, o1.f_2.a_2.d_4)
            androidx.activity.n_2.o0(composer, layoutDirection, o1.f_2.a_2.f)
            androidx.activity.n_2.o0(composer, viewConfiguration, o1.f_2.a_2.g)
            composer.g()
            a6.j_2.k(0, materialized, m2_2(composer), composer, 2058660585)
            composer.e(-678309503)
            var rowScope: a1_2 = a1_2.a
            composer.e(43745789)
            // A group is opened before and closed after this check whether or not leadingContent
            // is null, so the group structure is the same in both cases.
            if (leadingContent != null) {
                // params.leftContainerSize reaches renderColoredSurface's first parameter, and
                // flags 0 are passed.
                TextFieldComposables.renderColoredSurface(params.leftContainerSize, leadingContent, composer, 0)
            }
            composer.z()
            var fieldModifier: t0.h_2 = rowScope.b(true)
            // Float.NaN is passed as the first size argument and params.minHeight as the second.
            fieldModifier = k1_2.a(fieldModifier, Float.NaN, params.minHeight)
            fieldModifier = rowScope.a(fieldModifier)
            var boxModifier: t0.h_2 = androidx.activity.n_2.g0(fieldModifier, contentInsets)
            // Attaches a MinLinesModifier built from maxLines and textStyle, keyed by m1_2.a_5,
            // after the content insets.
            boxModifier = t0.g_2.a(
                boxModifier,
                m1_2.a_5, MinLinesModifier(maxLines, textStyle)
            )
            // textOffsets is split into its two float components and appended as an m0_2 modifier,
            // so it comes after the insets and the line modifier in the chain.
            var textOffsets = params.textOffsets
            var x: Float = i2.e_2.a(textOffsets)
            var y: Float = i2.e_2.b(textOffsets)
            var offsetModifier = m0_2(x, y)
            boxModifier = boxModifier.Y(offsetModifier)
            composer.e(733328855)
            // Unlike the icon boxes, which pass false, this Box passes true as its second
            // argument.
            var boxMeasurePolicy: b0_2 = a0.e_2.c(androidx.compose.ui.Alignment.TopStart, true, composer)
            composer.e(-1323940314)
            density = composer.j(y0_2.e_4)
            layoutDirection = composer.j(y0_2.k_3)
            viewConfiguration = composer.j(y0_2.o_3)
            materialized = com.google.gson.internal.b_2.l(boxModifier)
            if (composer.r() !is i0.d_2) {
                oe.a_2.Q()
            }
            composer.o()
            if (composer.k()) {
                composer.v(factory)
            } else {
                composer.w()
            }
            composer.q()
            androidx.activity.n_2.o0(composer, boxMeasurePolicy, o1.f_2.a_2.e_4)
            androidx.activity.n_2.o0(composer, density, o1.f_2.a_2.d_4)
            androidx.activity.n_2.o0(composer, layoutDirection, o1.f_2.a_2.f)
            androidx.activity.n_2.o0(composer, viewConfiguration, o1.f_2.a_2.g)
            composer.g()
            a6.j_2.k(0, materialized, m2_2(composer), composer, 2058660585)
            composer.e(-2137368960)
            // prefixContent is composed before textField, so it comes first inside the Box, and it
            // always receives 6 as its changed value.
            prefixContent.invoke(composer, 6)
            // Only the low bits are forwarded: with changed = 18 the field receives 18 and 14 = 2.
            textField.invoke(composer, (changed and 14))
            composer.z()
            composer.z()
            composer.A()
            composer.z()
            composer.z()
            composer.e(521354930)
            // The trailing slot uses the same null-independent grouping as the leading slot, with
            // params.rightContainerSize as the first argument.
            if (trailingContent != null) {
                TextFieldComposables.renderColoredSurface(params.rightContainerSize, trailingContent, composer, 0)
            }
            composer.z()
            // These closing calls finish the Row and its outer groups and must stay after the
            // trailing slot.
            composer.z()
            composer.z()
            composer.A()
            composer.z()
            composer.z()
        }
    }
}
