/*
 * Supplies one shared composable slot that draws the clear-text-field drawable as an Icon inside a
 * Box. The Box uses the modifier from k1_2.b applied to Modifier and is aligned TopStart. The
 * public clearIconContent wraps the single ClearIconContent instance through
 * androidx.activity.n_2.I with a fixed key, so every caller reuses the same lambda object. When
 * invoked, ClearIconContent either ends at composer.t() or opens groups, builds the Box node,
 * emits the icon and closes the groups in a fixed order.
 */
package app.textfield

import a0.a
import a0.k1_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.v_2
import androidx.compose.ui.platform.y0_2
import app.ui.kit.Icon
import i0.*
import i0.m2_2
import i2.b_2
import i2.j_2
import kotlin.jvm.internal.Lambda
import m1.b0_2
import ru.valtenia.R

object ClearIconSlot {
    /**
     * Built once when the object initializes; the key -642911048 and the false flag are passed
     * along with the instance, which captures no values.
     */
    val clearIconContent: p0.a_2 =
        androidx.activity.n_2.I(-642911048, ClearIconContent.instance, false)

    private class ClearIconContent(arity: Int) : Lambda<Unit>(arity), (h_2, Int) -> Unit {
        override operator fun invoke(p1: h_2, p2: Int) {
            val composer: h_2 = p1
            val changed: Int = p2
            // Example: changed = 2 gives 2 and 11 = 2, so composer.p() picks the branch; changed =
            // 3 gives 3, so the Box is emitted.
            if ((changed and 0xb) == 2 && composer.p()) {
                composer.t()
            } else {
                // Box that fills its slot and hosts the clear icon
                val baseModifier: t0.h_2 = androidx.compose.ui.Modifier
                val modifier = k1_2.b(baseModifier)
                val alignment = androidx.compose.ui.Alignment.TopStart
                val propagateMinConstraints = false
                composer.e(733328855)
                val measurePolicy: b0_2 = a0.e_2.c(alignment, propagateMinConstraints, composer)
                composer.e(-1323940314)
                val density: b_2 = composer.j(y0_2.e_4)
                val layoutDirection: j_2 = composer.j(y0_2.k_3)
                val viewConfiguration: o2_2 = composer.j(y0_2.o_3)
                val factory: o1.v_2.a = o1.f_2.a_2.b_5
                val materialized: p0.a_2 = com.google.gson.internal.b_2.l(modifier)
                // The Box node and icon are emitted only on the else branch, when composer.r() is
                // an i0.d_2.
                if (composer.r() !is i0.d_2) {
                    oe.a_2.Q()
                } else {
                    composer.o()
                    if (composer.k()) {
                        composer.v(factory)
                    } else {
                        composer.w()
                    }
                    composer.q()
                    androidx.activity.n_2.o0(composer, measurePolicy, o1.f_2.a_2.e_4)
                    androidx.activity.n_2.o0(composer, density, o1.f_2.a_2.d_4)
                    androidx.activity.n_2.o0(composer, layoutDirection, o1.f_2.a_2.f)
                    androidx.activity.n_2.o0(composer, viewConfiguration, o1.f_2.a_2.g)
                    composer.g()
                    a6.j_2.k(0, materialized, m2_2(composer), composer, 2058660585)
                    composer.e(-2137368960)
                    val boxScope = a0.h_2.a
                    val painter = v_2.e2(R.drawable.design_icon_clear_text_field, composer)
                    Icon(painter, "", boxScope.a(), null, composer, 56, 8)
                    // These closing z and A calls must keep this count and order to match the
                    // groups opened above; dropping or reordering one unbalances them.
                    composer.z()
                    composer.z()
                    composer.A()
                    composer.z()
                    composer.z()
                }
            }
        }

        companion object {
            /**
             * Arity 2 matches the (h_2, Int) parameters of invoke.
             */
            val instance = ClearIconContent(2)
        }
    }

}
