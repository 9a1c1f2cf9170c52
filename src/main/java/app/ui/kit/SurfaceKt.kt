/*
 * Two entry points, surface and clickableSurface, take a composer plus changed and default bit
 * sets alongside their visible arguments. Each first folds every argument into a dirty bit set. It
 * then either takes the t() path when the slots read unchanged and p() agrees, or fills in
 * defaults for omitted arguments. In that second case it hands a SurfaceContent or
 * ClickableSurfaceContent, built from the resolved values, to k0_2.a along with the content color
 * wrapped by ColorLocals.LocalColors.b. Both end by attaching a lambda to the group returned by
 * T(), which calls the same function again with the resolved values.
 */
package app.ui.kit

import androidx.activity.n_2
import androidx.compose.ui.unit.Dp
import app.ui.theme.ColorLocals
import app.ui.theme.ColorPair
import i0.*
import i0.k0_2
import i0.z1_2
import x.d1_2
import x.f1_2
import y0.g0_2
import y0.q_2
import z.l_2
import z.m_2

/**
 * Each parameter owns a three-bit slot above bit 0: modifier has mask 14, shape 112, elevation
 * 896, and so on up to content at 3670016. Bit 0 is the bit the restart lambda sets. In default,
 * bits 1, 2, 4, 8 and 16 mark modifier, shape, elevation, containerColor and contentColor as
 * omitted, and 64 marks content.
 */
fun surface(modifier: t0.h_2?, shape: g0_2?, elevation: Float, containerColor: ColorPair?, contentColor: ColorPair?, content: (i0.h_2, Int) -> Unit, composer: i0.h_2, changed: Int, default: Int) {
    val composerImpl: i_2 = composer.m(2024166871)
    // An omitted modifier forces its slot to 6. A slot already filled in changed is kept.
    // Otherwise the B result picks 4 or 2, so for example changed = 0 with B true gives dirty = 4.
    var dirty = if (default and 1 != 0) {
        changed or 6
    } else if (changed and 14 == 0) {
        (if (composerImpl.B(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 112 == 0) {
        // Shape and contentColor have no fixed value for an omitted argument: their slot gets 16
        // (or 8192), the same value as when B is false.
        dirty = dirty or if (default and 2 == 0 && composerImpl.B(shape)) 32 else 16
    }
    if (default and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        // Elevation is a Float and goes through H rather than B, setting 256 or 128.
        dirty = dirty or if (composerImpl.H(elevation)) 256 else 128
    }
    if (default and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or if (composerImpl.B(containerColor)) 2048 else 1024
    }
    if (changed and 57344 == 0) {
        dirty = dirty or if (default and 16 == 0 && composerImpl.B(contentColor)) 16384 else 8192
    }
    if (default and 32 != 0) {
        dirty = dirty or 196608
    } else if (changed and 458752 == 0) {
        dirty = dirty or if (composerImpl.B(null)) 131072 else 65536
    }
    if (default and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 3670016 == 0) {
        dirty = dirty or if (composerImpl.B(content)) 1048576 else 524288
    }

    // These copies start as the caller's values and are overwritten below only for omitted
    // arguments. The restart lambda captures them, so a re-run receives the resolved values.
    var realModifier = modifier
    var realShape = shape
    var realElevation = elevation
    var realContainerColor = containerColor
    var realContentColor = contentColor

    // Skip when none of the arguments changed
    if ((dirty and 2995931) == 599186 && composerImpl.p()) {
        composerImpl.t()
    } else {
        composerImpl.s0()
        // With bit 0 of changed set and X() false, defaults are not applied again, and the values
        // passed in are used as they are.
        if (changed and 1 != 0 && !composerImpl.X()) {
            composerImpl.t()
        } else {
            // Arguments left out by the caller take their defaults
            if ((default and 1) != 0) {
                realModifier = androidx.compose.ui.Modifier
            }
            if ((default and 2) != 0) {
                realShape = d0.f_2.a(Dp(5f))
            }
            if ((default and 4) != 0) {
                realElevation = 0f
            }
            if ((default and 8) != 0) {
                realContainerColor = ColorPair.Default
            }
            if ((default and 16) != 0) {
                // An omitted contentColor is whatever j returns for ColorLocals.LocalColors at
                // this point.
                realContentColor = composerImpl.j(ColorLocals.LocalColors)
            }
        }
        composerImpl.R()
        // As in clickableSurface, contentColor is the one resolved value left out of the content
        // object, reaching k0_2.a only through ColorLocals.LocalColors.b.
        k0_2.a(arrayOf(ColorLocals.LocalColors.b(realContentColor)), n_2.H(composerImpl, -1098213097, SurfaceContent(realModifier, realElevation, realShape, realContainerColor, content)), composerImpl, 56)
    }
    // The lambda sets bit 0 in changed and passes default unchanged, so the same default bits are
    // seen again on a re-run.
    val endRestartGroup: z1_2? = composerImpl.T()
    if (endRestartGroup != null) {
        // Runs this function again with the same arguments on recomposition
        endRestartGroup.d = { restartComposer: i0.h_2, _: Int ->
            surface(realModifier, realShape, realElevation, realContainerColor, realContentColor, content, restartComposer, changed or 1, default)
        }
    }
}

/**
 * onClick takes slot mask 14, and ten slots fill the first Int above bit 0, so content's slot sits
 * in changed1 at mask 14. In default, 1 is onClick, 2 modifier, 4 shape, 8 elevation, 16
 * containerColor, 32 contentColor, 128 interactionSource, 256 indication, 512 enabled and 1024
 * content.
 */
fun clickableSurface(onClick: () -> Unit, modifier: t0.h_2?, shape: g0_2?, elevation: Float, containerColor: ColorPair?, contentColor: ColorPair?, interactionSource: l_2?, indication: d1_2?, enabled: Boolean, content: (i0.h_2, Int) -> Unit, composer: i0.h_2, changed: Int, changed1: Int, default: Int) {
    val composerImpl: i_2 = composer.m(-1931760420)
    var dirty = if (default and 1 != 0) {
        changed or 6
    } else if (changed and 14 == 0) {
        (if (composerImpl.B(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if (default and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or if (composerImpl.B(modifier)) 32 else 16
    }
    if (changed and 896 == 0) {
        dirty = dirty or if (default and 4 == 0 && composerImpl.B(shape)) 256 else 128
    }
    if (default and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or if (composerImpl.H(elevation)) 2048 else 1024
    }
    if (changed and 57344 == 0) {
        dirty = dirty or if (default and 16 == 0 && composerImpl.B(containerColor)) 16384 else 8192
    }
    if (changed and 458752 == 0) {
        dirty = dirty or if (default and 32 == 0 && composerImpl.B(contentColor)) 131072 else 65536
    }
    if (default and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 3670016 == 0) {
        dirty = dirty or if (composerImpl.B(null)) 1048576 else 524288
    }
    if (default and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or if (composerImpl.B(interactionSource)) 8388608 else 4194304
    }
    if (changed and 234881024 == 0) {
        dirty = dirty or if (default and 256 == 0 && composerImpl.B(indication)) 67108864 else 33554432
    }
    if (default and 512 != 0) {
        dirty = dirty or 805306368
    } else if (changed and 1879048192 == 0) {
        dirty = dirty or if (composerImpl.c(enabled)) 536870912 else 268435456
    }
    // content's slot is computed in changed1 by the same rules, with 6 for an omitted argument.
    val dirty1 = if (default and 1024 != 0) {
        changed1 or 6
    } else if (changed1 and 14 == 0) {
        changed1 or (if (composerImpl.B(content)) 4 else 2)
    } else {
        changed1
    }

    var realModifier = modifier
    var realShape = shape
    var realElevation = elevation
    var realContainerColor = containerColor
    var realContentColor = contentColor
    var realInteractionSource = interactionSource
    var realIndication = indication
    var realEnabled = enabled

    // Skip when none of the arguments changed
    if ((dirty and 1533916891) == 306783378 && (dirty1 and 11) == 2 && composerImpl.p()) {
        composerImpl.t()
    } else {
        composerImpl.s0()
        if (changed and 1 != 0 && !composerImpl.X()) {
            composerImpl.t()
        } else {
            // Arguments left out by the caller take their defaults
            if ((default and 2) != 0) {
                realModifier = androidx.compose.ui.Modifier
            }
            if ((default and 4) != 0) {
                realShape = d0.f_2.a(Dp(5f))
            }
            if ((default and 8) != 0) {
                realElevation = 0f
            }
            if ((default and 16) != 0) {
                // An omitted containerColor becomes a ColorPair of q_2.f twice, whereas surface
                // uses ColorPair.Default.
                realContainerColor = ColorPair(q_2.f, q_2.f)
            }
            if ((default and 32) != 0) {
                realContentColor = composerImpl.j(ColorLocals.LocalColors)
            }
            if ((default and 128) != 0) {
                // An m_2 is created and passed to F0 only when a0 returns i0.h_2.Empty; otherwise
                // the value a0 returned is cast and used.
                composerImpl.e(-1977681898)
                var rememberedValue = composerImpl.a0()
                if (rememberedValue === i0.h_2.Empty) {
                    rememberedValue = m_2()
                    composerImpl.F0(rememberedValue)
                }
                realInteractionSource = rememberedValue as l_2?
                composerImpl.Q(false)
            }
            if ((default and 256) != 0) {
                // An omitted indication is what j returns for f1_2.a_5.
                realIndication = composerImpl.j(f1_2.a_5)
            }
            if ((default and 512) != 0) {
                realEnabled = true
            }
        }
        composerImpl.R()
        // ClickableSurfaceContent receives onClick, interactionSource, indication and enabled in
        // addition to what SurfaceContent gets.
        k0_2.a(arrayOf(ColorLocals.LocalColors.b(realContentColor)), n_2.H(composerImpl, 1730478108, ClickableSurfaceContent(realModifier, realElevation, realShape, realContainerColor, realInteractionSource, realIndication, realEnabled, onClick, content)), composerImpl, 56)
    }
    // The re-run passes changed1 as it came; only changed gains bit 0.
    val endRestartGroup: z1_2? = composerImpl.T()
    if (endRestartGroup != null) {
        // Runs this function again with the same arguments on recomposition
        endRestartGroup.d = { restartComposer: i0.h_2, _: Int ->
            clickableSurface(onClick, realModifier, realShape, realElevation, realContainerColor, realContentColor, realInteractionSource, realIndication, realEnabled, content, restartComposer, changed or 1, changed1, default)
        }
    }
}
