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

/**
 * Draws the icon for resId in a box that fills its slot. resId goes to the painter lookup exactly
 * as given.
 */
class TrailingIconContent(private val resId: Int?) : Lambda<Unit>(2), (h_2, Int) -> Unit {
    override operator fun invoke(p1: h_2, p2: Int) {
        val composer: h_2 = p1
        val changed: Int = p2
        // Skips when nothing changed and the composer allows skipping, keeping the earlier output.
        if ((changed and 0xb) == 2 && composer.p()) {
            composer.t()
        } else {
            // Box that fills its slot and hosts the icon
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
            // Builds the node only under the expected applier type. Otherwise the call below runs.
            if (composer.r() !is i0.d_2) {
                oe.a_2.Q()
            } else {
                // Creates the node on first composition and reuses it afterwards. Its layout
                // values are set before content.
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
                val painter = v_2.e2(resId, composer)
                // The empty description leaves the icon without a spoken label.
                Icon(painter, "", boxScope.a(), null, composer, 56, 8)
                // These end calls close the opened groups and node in reverse order. Their count
                // must match the start calls.
                composer.z()
                composer.z()
                composer.A()
                composer.z()
                composer.z()
            }
        }
    }
}
