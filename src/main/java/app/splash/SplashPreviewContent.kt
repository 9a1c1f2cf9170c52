/*
 * Defines two composable lambdas for the splash: previewContent places bodyContent in a Scaffold,
 * and bodyContent emits one layout node, with a measure policy built for Alignment.TopStart, whose
 * modifier carries the design background colour and the innerPadding it is given, and inside it
 * draws a Spinner styled from the current ThemeValues. Both are built once, when the object is
 * initialised.
 */
package app.splash

import a0.k1_2
import a0.s0_2
import androidx.activity.n_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.y0_2
import app.theme.DesignDefaults
import app.ui.spinner.Spinner
import app.ui.theme.ThemeLocals
import app.ui.theme.ThemeValues
import a0.a
import i0.*
import i0.m2_2
import i2.j_2
import o1.f_2
import scaffold.Scaffold

object SplashPreviewContent {

    val bodyContent = n_2.I(
        -292829070,
        { innerPadding: s0_2, composer: h_2, changed: Int ->
            var dirty = changed
            // If the caller gave no change bits for innerPadding (low four bits 0), they are
            // filled in: 4 when composer.B(innerPadding) returns true, else 2.
            if ((changed and 0xE) == 0) {
                dirty = changed or (if (composer.B(innerPadding)) 4 else 2)
            }
            // Example: dirty 0x12 gives 0x12 and 0x5B = 18, so when composer.p() is true the body
            // is skipped; dirty 2 alone gives 2 and always redraws.
            if ((dirty and 0x5B) == 18 && composer.p()) {
                composer.t()
            } else {
                val boxModifier = n_2.g0(
                    n_2.q(
                        k1_2.b(androidx.compose.ui.Modifier),
                        DesignDefaults.backgroundColor.resolve(composer),
                        y0.b0_2.a,
                    ),
                    innerPadding,
                )
                composer.e(733328855)
                val measurePolicy = a0.e_2.c(androidx.compose.ui.Alignment.TopStart, false, composer)
                composer.e(-1323940314)
                val density: i2.b_2 = composer.j(y0_2.e_4)
                val layoutDirection: j_2 = composer.j(y0_2.k_3)
                val viewConfiguration: o2_2 = composer.j(y0_2.o_3)
                val nodeFactory = f_2.a_2.b_5
                val materializer = com.google.gson.internal.b_2.l(boxModifier)
                // The layout node can only be emitted through the UI applier
                if (composer.r() !is i0.d_2) {
                    oe.a_2.Q()
                }
                composer.o()
                // composer.k() decides the path: true hands nodeFactory to composer.v, false calls
                // composer.w.
                if (composer.k()) {
                    composer.v(nodeFactory)
                } else {
                    composer.w()
                }
                composer.q()
                // The four values read above are written onto the node in this order: measure
                // policy, density, layout direction, view configuration.
                n_2.o0(composer, measurePolicy, f_2.a_2.e_4)
                n_2.o0(composer, density, f_2.a_2.d_4)
                n_2.o0(composer, layoutDirection, f_2.a_2.f)
                n_2.o0(composer, viewConfiguration, f_2.a_2.g)
                composer.g()
                a6.j_2.k(0, materializer, m2_2(composer), composer, 2058660585)
                composer.e(-2137368960)
                val loaderModifier = a0.h_2.a.a()
                val themeValues: ThemeValues = composer.j(ThemeLocals.localTheme)
                Spinner(themeValues.spinnerStyle(), loaderModifier, composer, 0, 0)
                composer.z()
                composer.z()
                composer.A()
                composer.z()
                composer.z()
            }
        },
        false,
    )

    val previewContent = n_2.I(
        -511956513,
        { composer: h_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.p()) {
                composer.t()
            } else {
                // bodyContent goes in as the eighth argument; the six nulls and the two trailing
                // ints fill the remaining parameters.
                Scaffold(
                    k1_2.b(androidx.compose.ui.Modifier),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    bodyContent,
                    composer,
                    0x00C00006,
                    0x7E,
                )
            }
        },
        false,
    )
}
