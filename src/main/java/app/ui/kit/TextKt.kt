/*
 * text turns a TextStyle-based call into a call to styledText, and styledText merges the color and
 * font family into a u_2 style before calling e0.f_2.b. Both fold their arguments into dirty
 * slots, take t() when the slots read unchanged and p() agrees, and otherwise fill omitted
 * optional arguments with defaults. They then pick a color: an explicit one wins, otherwise the
 * ColorLocals.LocalColors value, and if that is also q_2.g, one from the style. Each ends by
 * attaching a lambda that calls itself again with bit 0 of changed set.
 */
package app.ui.kit

import app.ui.theme.ColorLocals
import app.ui.theme.TextStyle
import i0.*
import i0.i_2
import i0.z1_2
import u1.*
import y0.q_2

/**
 * In default, bits 1 to 128 mark text, style, modifier, color, fontFamily, maxLines, minLines and
 * softWrap. Only bits 4 through 128 lead to substitute values below, and text and style are always
 * used as passed.
 */
fun text(text: String, style: TextStyle, modifier: t0.h_2?, color: Long, fontFamily: f2.h_2?, maxLines: Int, minLines: Int, softWrap: Boolean, composer: i0.h_2, changed: Int, default: Int) {
    val composerImpl: i_2 = composer.m(-213462113)

    var dirty = if (default and 1 != 0) {
        changed or 6
    } else if (changed and 14 == 0) {
        (if (composerImpl.B(text)) 4 else 2) or changed
    } else {
        changed
    }
    if (default and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or if (composerImpl.B(style)) 32 else 16
    }
    if (default and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or if (composerImpl.B(modifier)) 256 else 128
    }
    if (default and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        // color is a Long and goes through I, the Int parameters go through h, and softWrap goes
        // through c, each picking the same pair of slot values that B picks for objects.
        dirty = dirty or if (composerImpl.I(color)) 2048 else 1024
    }
    if (default and 16 != 0) {
        dirty = dirty or 24576
    } else if (changed and 57344 == 0) {
        dirty = dirty or if (composerImpl.B(fontFamily)) 16384 else 8192
    }
    if (default and 32 != 0) {
        dirty = dirty or 196608
    } else if (changed and 458752 == 0) {
        dirty = dirty or if (composerImpl.h(maxLines)) 131072 else 65536
    }
    if (default and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 3670016 == 0) {
        dirty = dirty or if (composerImpl.h(minLines)) 1048576 else 524288
    }
    if (default and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or if (composerImpl.c(softWrap)) 8388608 else 4194304
    }

    var realModifier = modifier
    var realColor = color
    var realFontFamily = fontFamily
    var realMaxLines = maxLines
    var realMinLines = minLines
    var realSoftWrap = softWrap

    // Skip when none of the arguments changed
    if ((dirty and 23967451) == 4793490 && composerImpl.p()) {
        composerImpl.t()
    } else {
        // There is no s0 and X check here, so defaults are applied on every full pass whose
        // default bit is set, including re-runs.
        if ((default and 4) != 0) {
            realModifier = androidx.compose.ui.Modifier
        }
        if ((default and 8) != 0) {
            realColor = q_2.g
        }
        if ((default and 16) != 0) {
            realFontFamily = null
        }
        if ((default and 32) != 0) {
            realMaxLines = Int.MAX_VALUE
        }
        if ((default and 64) != 0) {
            realMinLines = 1
        }
        if ((default and 128) != 0) {
            realSoftWrap = true
        }
        composerImpl.e(1117560974)
        val unspecified = q_2.g
        val resolvedColor: Long
        // An unspecified color falls back to the provided colors, then to the style's own
        if (realColor != unspecified) {
            resolvedColor = realColor
        } else {
            composerImpl.e(1117561023)
            var localColor = composerImpl.j(ColorLocals.LocalColors).current(composerImpl)
            if (localColor == unspecified) {
                localColor = style.colorPair.current(composerImpl)
            }
            resolvedColor = localColor
            composerImpl.Q(false)
        }
        composerImpl.Q(false)
        // text, modifier, fontFamily, maxLines, minLines and softWrap sit at the same slot
        // positions in styledText, so their bits pass straight through. style's and color's slots
        // are dropped because style.spanStyle and the resolved color differ from what was
        // compared, and default is 0 since every argument is now given.
        styledText(text = text, style = style.spanStyle, modifier = realModifier, color = resolvedColor, fontFamily = realFontFamily, maxLines = realMaxLines, minLines = realMinLines, softWrap = realSoftWrap, composer = composerImpl, changed = (dirty and 14) or (dirty and 896) or (dirty and 57344) or (dirty and 458752) or (dirty and 3670016) or (dirty and 29360128), default = 0)
    }
    // The lambda passes realColor rather than resolvedColor, so a re-run with an unspecified color
    // reads LocalColors again.
    val endRestartGroup: z1_2? = composerImpl.T()
    if (endRestartGroup != null) {
        // Runs this function again with the same arguments on recomposition
        endRestartGroup.d = { restartComposer: i0.h_2, _: Int ->
            text(text, style, realModifier, realColor, realFontFamily, realMaxLines, realMinLines, realSoftWrap, restartComposer, changed or 1, default)
        }
    }
}

/**
 * Uses the same slots and default bits as text, but style is a u_2, and its last color fallback is
 * style.a.a.a().
 */
fun styledText(text: String, style: u_2, modifier: t0.h_2?, color: Long, fontFamily: f2.h_2?, maxLines: Int, minLines: Int, softWrap: Boolean, composer: i0.h_2, changed: Int, default: Int) {
    val composerImpl: i_2 = composer.m(-848729774)

    var dirty = if (default and 1 != 0) {
        changed or 6
    } else if (changed and 14 == 0) {
        (if (composerImpl.B(text)) 4 else 2) or changed
    } else {
        changed
    }
    if (default and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or if (composerImpl.B(style)) 32 else 16
    }
    if (default and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 896 == 0) {
        dirty = dirty or if (composerImpl.B(modifier)) 256 else 128
    }
    if (default and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 7168 == 0) {
        dirty = dirty or if (composerImpl.I(color)) 2048 else 1024
    }
    if (default and 16 != 0) {
        dirty = dirty or 24576
    } else if (changed and 57344 == 0) {
        dirty = dirty or if (composerImpl.B(fontFamily)) 16384 else 8192
    }
    if (default and 32 != 0) {
        dirty = dirty or 196608
    } else if (changed and 458752 == 0) {
        dirty = dirty or if (composerImpl.h(maxLines)) 131072 else 65536
    }
    if (default and 64 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 3670016 == 0) {
        dirty = dirty or if (composerImpl.h(minLines)) 1048576 else 524288
    }
    if (default and 128 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 29360128 == 0) {
        dirty = dirty or if (composerImpl.c(softWrap)) 8388608 else 4194304
    }

    var realModifier = modifier
    var realColor = color
    var realFontFamily = fontFamily
    var realMaxLines = maxLines
    var realMinLines = minLines
    var realSoftWrap = softWrap

    // Skip when none of the arguments changed
    if ((dirty and 23967451) == 4793490 && composerImpl.p()) {
        composerImpl.t()
    } else {
        if ((default and 4) != 0) {
            realModifier = androidx.compose.ui.Modifier
        }
        if ((default and 8) != 0) {
            realColor = q_2.g
        }
        if ((default and 16) != 0) {
            realFontFamily = null
        }
        if ((default and 32) != 0) {
            realMaxLines = Int.MAX_VALUE
        }
        if ((default and 64) != 0) {
            realMinLines = 1
        }
        if ((default and 128) != 0) {
            realSoftWrap = true
        }
        composerImpl.e(1117563158)
        val unspecified = q_2.g
        val resolvedColor: Long
        // An unspecified color falls back to the provided colors, then to the style's own
        if (realColor != unspecified) {
            resolvedColor = realColor
        } else {
            // Unlike text, this lookup has no inner e/Q pair, and the style fallback is chosen in
            // a single expression.
            val localColor = composerImpl.j(ColorLocals.LocalColors).current(composerImpl)
            resolvedColor = if (localColor == unspecified) style.a.a.a() else localColor
        }
        composerImpl.Q(false)
        // A u_2 holding only the resolved color and realFontFamily, with its other fields 0L or
        // null, is passed to style.b, and the result becomes the style used for drawing.
        val mergedStyle = style.b(u_2(resolvedColor, 0L, null, null, null, 0L, null, realFontFamily, 0L, 245758))
        val shifted = dirty shr 6
        // The slots are rearranged for e0.f_2.b's argument order. text stays at mask 14, and
        // modifier moves down three bits from 896 to 112. minLines (3670016) and softWrap
        // (29360128) move down six bits through shifted to 57344 and 458752, while maxLines
        // (458752) moves up three bits to 3670016. The merged style gets no forwarded slot.
        e0.f_2.b(text, realModifier, mergedStyle, null, realMinLines, realSoftWrap, realMaxLines, composerImpl, (dirty and 14) or ((dirty shr 3) and 112) or (57344 and shifted) or (shifted and 458752) or ((dirty shl 3) and 3670016), 8)
    }
    // On a re-run, realColor is passed again, not the resolved color, so the fallback chain runs
    // once more.
    val endRestartGroup: z1_2? = composerImpl.T()
    if (endRestartGroup != null) {
        // Runs this function again with the same arguments on recomposition
        endRestartGroup.d = { restartComposer: i0.h_2, _: Int ->
            styledText(text, style, realModifier, realColor, realFontFamily, realMaxLines, realMinLines, realSoftWrap, restartComposer, changed or 1, default)
        }
    }
}
