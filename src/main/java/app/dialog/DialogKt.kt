/*
 * Builds a dialog from a ToastItem. DialogHeader reads the item's style and texts, wraps a label
 * button for positiveText and one for negativeText, and passes them with the message text to
 * DialogLayout. DialogLayout fills in a value for each argument flagged in its default mask and
 * places ActionButtons inside SurfaceKt.styledSurface. ActionButtons emits a root node measured by
 * ButtonRowMeasure with four tagged children: "text", "textOverlay", "positive" and "negative".
 * Each function packs per-argument change bits into dirty words, skips its body only when those
 * bits show no change and p() returns true, and registers on composerImpl.T() a lambda that calls
 * the function again.
 */
package app.dialog

import a0.o0_2
import a0.s0_2
import a0.t0_2

import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.y0_2
import androidx.compose.ui.unit.Dp

import i0.*

import m1.b0_2

import y0.g0_2

import app.ui.button.ButtonKt
import app.ui.kit.SurfaceKt
import app.ui.kit.TextKt
import app.ui.theme.ColorPair

/**
 * Each argument gets a 3-bit group in dirty: data in bits 1-3 (mask 14) and modifier_ in bits 4-6
 * (mask 112). Bit 0 is carried over from changed. In default, bit 1 flags data and bit 2 flags
 * modifier_ as left out.
 */
fun DialogHeader(data: ToastItem, modifier_: t0.h_2?, composer: i0.h_2, changed: Int, default: Int) {
    var dirty = changed
    val composerImpl = composer.m(456868654)
    // A left-out argument gets 6 in its group. Otherwise, if the caller supplied no bits for it,
    // B(data) picks 4 when it returns true and 2 when it returns false.
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        dirty = (if (composerImpl.B(data)) 4 else 2) or changed
    }
    val modifierDefault = default and 2
    var modifier = modifier_
    if (modifierDefault != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or if (composerImpl.B(modifier_)) 32 else 16
    }
    // 91 keeps bits 0, 1, 3, 4 and 6, and 18 needs only bits 1 and 4. For example, data reported
    // as 2 and modifier_ as 16 give 18, so the body is skipped. If data is reported as 4, bit 1 is
    // clear and the result is 16, so the body runs. A left-out argument (6 or 48) also counts as
    // unchanged.
    if ((dirty and 91) == 18 && composerImpl.p()) {
        composerImpl.t()
    } else {
        if (modifierDefault != 0) {
            // Default bit 2 means the caller left out modifier_, so Modifier stands in for it.
            modifier = androidx.compose.ui.Modifier
        }
        // Almost every margin, padding, color, shape and text style below comes from this one
        // style object.
        val style = data.style
        val titleLabel = data.positiveText

        // positiveText becomes the titleButton slot, which DialogLayout forwards to ActionButtons
        // as positiveButton. A null label passes null, and that slot node is then emitted with no
        // content.
        val titleButton = if (titleLabel != null) {
            androidx.activity.n_2.H(composerImpl, 593005540, { innerComposer: i0.h_2, flags: Int ->
                if ((flags and 11) == 2 && innerComposer.p()) {
                    innerComposer.t()
                } else {
                    innerComposer.e(1088978034)
                    val invalid = innerComposer.B(data)
                    var remembered: Any? = innerComposer.f()
                    // ToastHideAction is rebuilt only when data differs or nothing is stored yet.
                    // Otherwise onClick stays the same object across recompositions with the same
                    // data.
                    if (invalid || remembered === i0.h_2.Empty) {
                        remembered = ToastHideAction(data)
                        innerComposer.x(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    innerComposer.z()
                    // Both buttons share style.buttonStyle. Only the label and the onClick object
                    // differ between them.
                    ButtonKt.LabeledButton(titleLabel, onClick, style.buttonStyle, null, null, null, null, false, false, innerComposer, 0, 504)
                }
            })
        } else {
            null
        }

        val subtitleLabel = data.negativeText
        // The negativeText button uses DialogDismissAction, while the positiveText button uses
        // ToastHideAction. Both are remembered against data in the same way.
        val subtitleButton = if (subtitleLabel != null) {
            androidx.activity.n_2.H(composerImpl, 1494508584, { innerComposer: i0.h_2, flags: Int ->
                if ((flags and 11) == 2 && innerComposer.p()) {
                    innerComposer.t()
                } else {
                    innerComposer.e(1088978393)
                    val invalid = innerComposer.B(data)
                    var remembered: Any? = innerComposer.f()
                    if (invalid || remembered === i0.h_2.Empty) {
                        remembered = DialogDismissAction(data)
                        innerComposer.x(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Unit
                    innerComposer.z()
                    ButtonKt.LabeledButton(subtitleLabel, onClick, style.buttonStyle, null, null, null, null, false, false, innerComposer, 0, 504)
                }
            })
        } else {
            null
        }

        // The four style margins are built into a t0_2 in left, top, right, bottom order and
        // combined with the caller's modifier through n_2.g0.
        val dialogLayoutModifier = androidx.activity.n_2.g0(modifier, t0_2(style.marginLeft, style.marginTop, style.marginRight, style.marginBottom))

        // The content padding uses the style's left and right padding with a top of 0 dp.
        val contentPadding = androidx.activity.n_2.g(style.paddingLeft, Dp(0f), style.paddingRight, 10)
        // The shape built from cornerRadius is passed as DialogLayout's spacing argument and from
        // there becomes styledSurface's second argument.
        val shape = d0.f_2.a(style.cornerRadius)

        // default is 64, which flags textTopPadding as left out, so DialogLayout replaces the 0.0f
        // passed here with 8.0f. changed1 is 24576 (bits 13 and 14), which fills content's group
        // in dirty1, so DialogLayout never calls B on the text lambda.
        DialogLayout(
            dialogLayoutModifier,
            titleButton,
            subtitleButton,
            contentPadding,
            style.backgroundColor,
            shape,
            0.0f,
            style.buttonMarginTop.value,
            style.buttonMarginBottom.value,
            style.textMarginTop.value,
            style.textMarginBottom.value,
            style.textVerticalOffset.value,
            style.textAndButtonHorizontalSpacing.value,
            style.textAndButtonVerticalSpacing.value,
            androidx.activity.n_2.H(composerImpl, -952025446, { innerComposer: i0.h_2, flags: Int ->
                if ((flags and 11) == 2 && innerComposer.p()) {
                    innerComposer.t()
                } else {
                    // ActionButtons invokes this lambda in both the "text" and the "textOverlay"
                    // slots, so the message is emitted twice with the same style and color.
                    TextKt.styledText(data.message, style.textStyle, null, style.contentColor.resolve(innerComposer), null, 0, 0, false, innerComposer, 0, 244)
                }
            }),
            composerImpl,
            0,
            24576,
            64
        )
    }

    // Re-run with the same arguments when this scope is recomposed
    val scope = composerImpl.T()
    if (scope != null) {
        // Because changed or 1 sets bit 0, which mask 91 keeps, the skip check fails and the body
        // runs on every call through this lambda.
        scope.d = { innerComposer: i0.h_2, _: Int ->
            DialogHeader(data, modifier, innerComposer, changed or 1, default)
        }
    }
}

/**
 * dirty holds the first ten arguments in 3-bit groups from bits 1-3 up to bits 28-30. dirty1 holds
 * spacing_, topMargin_, buttonSpacing_, textTopPadding_ and content in bits 1-15. default has one
 * bit per argument in parameter order, from 1 for modifier_ up to 16384 for content.
 */
fun DialogLayout(
    modifier_: t0.h_2?,
    titleButton: ((i0.h_2, Int) -> Unit)?,
    subtitleButton: ((i0.h_2, Int) -> Unit)?,
    contentPadding: s0_2?,
    padding: ColorPair?,
    spacing: g0_2?,
    textTopPadding: Float,
    bottomPadding: Float,
    textActionSpacing: Float,
    textOverlaySpacing: Float,
    spacing_: Float,
    topMargin_: Float,
    buttonSpacing_: Float,
    textTopPadding_: Float,
    content: (i0.h_2, Int) -> Unit,
    composer: i0.h_2,
    changed: Int,
    changed1: Int,
    default: Int
) {
    // These parameters are copied into vars so that default values can overwrite them and be
    // captured by the lambdas below.
    var textTopPadding = textTopPadding
    var bottomPadding = bottomPadding
    var textActionSpacing = textActionSpacing
    var textOverlaySpacing = textOverlaySpacing
    var spacing_ = spacing_
    var topMargin_ = topMargin_
    var buttonSpacing_ = buttonSpacing_
    var textTopPadding_ = textTopPadding_
    var dirty = changed
    var dirty1 = changed1
    val composerImpl = composer.m(-788263342)
    val modifierDefault = default and 1
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        dirty = (if (composerImpl.B(modifier_)) 4 else 2) or changed
    }
    val titleDefault = default and 2
    if (titleDefault != 0) {
        dirty = dirty or 48
    } else if ((changed and 112) == 0) {
        dirty = dirty or if (composerImpl.B(titleButton)) 32 else 16
    }
    val subtitleDefault = default and 4
    if (subtitleDefault != 0) {
        dirty = dirty or 384
    } else if ((changed and 896) == 0) {
        dirty = dirty or if (composerImpl.B(subtitleButton)) 256 else 128
    }
    val contentPaddingDefault = default and 8
    if (contentPaddingDefault != 0) {
        dirty = dirty or 3072
    } else if ((changed and 7168) == 0) {
        dirty = dirty or if (composerImpl.B(contentPadding)) 2048 else 1024
    }
    // padding and spacing have no separate default branch. When their default bit is set, the
    // group gets 8192 or 65536, the same value as "unchanged", without calling B. The group is
    // cleared later once the default is filled in.
    if ((changed and 57344) == 0) {
        dirty = dirty or if ((default and 16) == 0 && composerImpl.B(padding)) 16384 else 8192
    }
    if ((changed and 458752) == 0) {
        dirty = dirty or if ((default and 32) == 0 && composerImpl.B(spacing)) 131072 else 65536
    }
    val textTopPaddingDefault = default and 64
    if (textTopPaddingDefault != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 3670016) == 0) {
        // Float arguments are checked with H, while object arguments use B. The group values are
        // the same: 4, 2 or 6, shifted into place.
        dirty = dirty or if (composerImpl.H(textTopPadding)) 1048576 else 524288
    }
    val bottomPaddingDefault = default and 128
    if (bottomPaddingDefault != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 29360128) == 0) {
        dirty = dirty or if (composerImpl.H(bottomPadding)) 8388608 else 4194304
    }
    val textActionSpacingDefault = default and 256
    if (textActionSpacingDefault != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 234881024) == 0) {
        dirty = dirty or if (composerImpl.H(textActionSpacing)) 67108864 else 33554432
    }
    val textOverlaySpacingDefault = default and 512
    if (textOverlaySpacingDefault != 0) {
        dirty = dirty or 805306368
    } else if ((changed and 1879048192) == 0) {
        dirty = dirty or if (composerImpl.H(textOverlaySpacing)) 536870912 else 268435456
    }
    val spacingDefault = default and 1024
    if (spacingDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 14) == 0) {
        dirty1 = changed1 or if (composerImpl.H(spacing_)) 4 else 2
    }
    val topMarginDefault = default and 2048
    if (topMarginDefault != 0) {
        dirty1 = dirty1 or 48
    } else if ((changed1 and 112) == 0) {
        dirty1 = dirty1 or if (composerImpl.H(topMargin_)) 32 else 16
    }
    val buttonSpacingDefault = default and 4096
    if (buttonSpacingDefault != 0) {
        dirty1 = dirty1 or 384
    } else if ((changed1 and 896) == 0) {
        dirty1 = dirty1 or if (composerImpl.H(buttonSpacing_)) 256 else 128
    }
    val textTopPadding2Default = default and 8192
    if (textTopPadding2Default != 0) {
        dirty1 = dirty1 or 3072
    } else if ((changed1 and 7168) == 0) {
        dirty1 = dirty1 or if (composerImpl.H(textTopPadding_)) 2048 else 1024
    }
    if ((default and 16384) != 0) {
        dirty1 = dirty1 or 24576
    } else if ((changed1 and 57344) == 0) {
        dirty1 = dirty1 or if (composerImpl.B(content)) 16384 else 8192
    }

    val modifier: t0.h_2?
    val title: ((i0.h_2, Int) -> Unit)?
    val subtitle: ((i0.h_2, Int) -> Unit)?
    val resolvedContentPadding: s0_2?
    val resolvedPadding: ColorPair?
    val resolvedSpacing: g0_2?
    if (((0x5b6db6db and dirty) == 306783378) && ((dirty1 and 46811) == 9362) && composerImpl.p()) {
        composerImpl.t()
        modifier = modifier_
        title = titleButton
        subtitle = subtitleButton
        resolvedContentPadding = contentPadding
        resolvedPadding = padding
        resolvedSpacing = spacing
    } else {
        composerImpl.s0()
        // The scope lambda below calls this function again with already resolved values and
        // changed or 1. Whenever bit 0 is set and X() returns false, this branch keeps the passed
        // values and no defaults are applied again.
        if ((changed and 1) != 0 && !composerImpl.X()) {
            composerImpl.t()
            if ((default and 16) != 0) {
                // -57345 is the inverse of 57344, so padding's bits 13-15 become zero.
                // styledSurface then receives 0 in the slot for that argument. -458753 does the
                // same for spacing's bits 16-18.
                dirty = dirty and -57345
            }
            if ((default and 32) != 0) {
                dirty = dirty and -458753
            }
            modifier = modifier_
            title = titleButton
            subtitle = subtitleButton
            resolvedContentPadding = contentPadding
            resolvedPadding = padding
            resolvedSpacing = spacing
        } else {
            // A default bit set with no passed value swaps in a fixed value: Modifier, null
            // buttons, n_2.f(16, 2), ColorPair.DEFAULT, and the float values below.
            modifier = if (modifierDefault != 0) androidx.compose.ui.Modifier else modifier_
            title = if (titleDefault != 0) null else titleButton
            subtitle = if (subtitleDefault != 0) null else subtitleButton
            resolvedContentPadding = if (contentPaddingDefault != 0) androidx.activity.n_2.f(16, 2) else contentPadding
            if ((default and 16) != 0) {
                resolvedPadding = ColorPair.DEFAULT
                dirty = dirty and -57345
            } else {
                resolvedPadding = padding
            }
            if ((default and 32) != 0) {
                // This default applies the same d0.f_2.a call that DialogHeader uses for
                // cornerRadius, here with 10 dp.
                resolvedSpacing = d0.f_2.a(Dp(10f))
                dirty = dirty and -458753
            } else {
                resolvedSpacing = spacing
            }
            // DialogHeader's default of 64 lands here, turning its 0.0f into 8.0f before the value
            // goes to styledSurface.
            if (textTopPaddingDefault != 0) {
                textTopPadding = 8.0f
            }
            if (bottomPaddingDefault != 0) {
                bottomPadding = 16.0f
            }
            if (textActionSpacingDefault != 0) {
                textActionSpacing = 16.0f
            }
            if (textOverlaySpacingDefault != 0) {
                textOverlaySpacing = 14.0f
            }
            if (spacingDefault != 0) {
                spacing_ = 14.0f
            }
            if (topMarginDefault != 0) {
                topMargin_ = 2.0f
            }
            if (buttonSpacingDefault != 0) {
                buttonSpacing_ = 10.0f
            }
            if (textTopPadding2Default != 0) {
                textTopPadding_ = 10.0f
            }
        }
        composerImpl.R()

        // Inside the surface, ActionButtons receives only the ten spacing and slot values.
        // contentPadding is applied through n_2.g0 to a fresh Modifier, while modifier, spacing,
        // textTopPadding and padding go to styledSurface instead.
        val body = androidx.activity.n_2.H(composerImpl, 510579862, { innerComposer: i0.h_2, flags: Int ->
            if ((flags and 11) == 2 && innerComposer.p()) {
                innerComposer.t()
            } else {
                // content becomes ActionButtons' textSlot, and title and subtitle become its
                // positive and negative slots.
                ActionButtons(
                    content,
                    title,
                    subtitle,
                    androidx.activity.n_2.g0(androidx.compose.ui.Modifier, resolvedContentPadding),
                    bottomPadding,
                    textActionSpacing,
                    textOverlaySpacing,
                    spacing_,
                    topMargin_,
                    buttonSpacing_,
                    textTopPadding_,
                    innerComposer,
                    0,
                    0
                )
            }
        })
        // Shifting moves each argument's group into the slot styledSurface expects. spacing moves
        // from bits 16-18 to bits 4-6, textTopPadding from 19-21 to 7-9, padding from 13-15 to
        // 10-12 (via dirty shr 3), and modifier stays in bits 1-3.
        val shifted = dirty shr 12
        SurfaceKt.styledSurface(
            modifier,
            resolvedSpacing,
            textTopPadding,
            resolvedPadding,
            null,
            body,
            composerImpl,
            (shifted and 896) or ((dirty and 14) or 1572864 or (shifted and 112)) or ((dirty shr 3) and 7168),
            48
        )
    }

    val scope = composerImpl.T()
    if (scope != null) {
        // The lambda passes the resolved values with the same default mask. changed or 1 sends the
        // next call into the branch that keeps passed values whenever X() returns false.
        scope.d = { innerComposer: i0.h_2, _: Int ->
            DialogLayout(
                modifier, title, subtitle,
                resolvedContentPadding, resolvedPadding, resolvedSpacing, textTopPadding, bottomPadding, textActionSpacing,
                textOverlaySpacing, spacing_, topMargin_, buttonSpacing_, textTopPadding_,
                content, innerComposer, changed or 1, changed1, default
            )
        }
    }
}

// Lays out the "text", "textOverlay", "positive" and "negative" slots with ButtonRowMeasure
fun ActionButtons(
    textSlot: (i0.h_2, Int) -> Unit,
    positiveButton: ((i0.h_2, Int) -> Unit)?,
    negativeButton: ((i0.h_2, Int) -> Unit)?,
    modifier_: t0.h_2?,
    bottomPadding: Float,
    textActionSpacing: Float,
    textOverlaySpacing: Float,
    spacing_: Float,
    topMargin_: Float,
    buttonSpacing_: Float,
    textTopPadding_: Float,
    composer: i0.h_2,
    changed: Int,
    changed1: Int
) {
    // There is no default mask, so all eleven values are required. dirty holds the first ten in
    // 3-bit groups, and dirty1 holds only textTopPadding_ in bits 1-3.
    val composerImpl = composer.m(-346182320)
    var dirty: Int
    if ((changed and 14) == 0) {
        dirty = (if (composerImpl.B(textSlot)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 112) == 0) {
        dirty = dirty or if (composerImpl.B(positiveButton)) 32 else 16
    }
    if ((changed and 896) == 0) {
        dirty = dirty or if (composerImpl.B(negativeButton)) 256 else 128
    }
    if ((changed and 7168) == 0) {
        dirty = dirty or if (composerImpl.B(modifier_)) 2048 else 1024
    }
    if ((changed and 57344) == 0) {
        dirty = dirty or if (composerImpl.H(bottomPadding)) 16384 else 8192
    }
    if ((changed and 458752) == 0) {
        dirty = dirty or if (composerImpl.H(textActionSpacing)) 131072 else 65536
    }
    if ((changed and 3670016) == 0) {
        dirty = dirty or if (composerImpl.H(textOverlaySpacing)) 1048576 else 524288
    }
    if ((changed and 29360128) == 0) {
        dirty = dirty or if (composerImpl.H(spacing_)) 8388608 else 4194304
    }
    if ((changed and 234881024) == 0) {
        dirty = dirty or if (composerImpl.H(topMargin_)) 67108864 else 33554432
    }
    if ((changed and 1879048192) == 0) {
        dirty = dirty or if (composerImpl.H(buttonSpacing_)) 536870912 else 268435456
    }
    val dirty1 = if ((changed1 and 14) == 0) changed1 or (if (composerImpl.H(textTopPadding_)) 4 else 2) else changed1

    // The same mask pattern as in DialogLayout is used: all ten groups must read 2. dirty1 and 11
    // must equal 2, and p() must return true.
    if (((dirty and 0x5b6db6db) == 306783378) && ((dirty1 and 11) == 2) && composerImpl.p()) {
        composerImpl.t()
    } else {
        composerImpl.e(-835305834)
        // The fixed tag strings are checked alongside all nine inputs of ButtonRowMeasure, so any
        // change to a spacing value or to a button lambda builds a new policy.
        val invalid = composerImpl.B("positive") or composerImpl.B("negative") or composerImpl.H(buttonSpacing_) or
            composerImpl.B(positiveButton) or composerImpl.B(negativeButton) or composerImpl.B("text") or
            composerImpl.H(textOverlaySpacing) or composerImpl.H(bottomPadding) or composerImpl.H(topMargin_) or
            composerImpl.H(spacing_) or composerImpl.H(textActionSpacing) or composerImpl.B("textOverlay") or
            composerImpl.H(textTopPadding_)
        var remembered: Any? = composerImpl.a0()
        if (invalid || remembered === i0.h_2.Empty) {
            // The constructor order differs from this function's parameter order, for example
            // buttonSpacing_ first and bottomPadding fifth. Keep the mapping when either list
            // changes.
            val policy = ButtonRowMeasure(buttonSpacing_, positiveButton, negativeButton, textOverlaySpacing, bottomPadding, topMargin_, spacing_, textActionSpacing, textTopPadding_)
            composerImpl.F0(policy)
            remembered = policy
        }
        // Whatever a0() returns must be a b0_2, because it is installed as the root node's measure
        // policy.
        val measurePolicy = remembered as b0_2
        composerImpl.Q(false)
        val shiftedDirty = dirty shr 6

        // Root layout node
        composerImpl.e(-1323940314)
        val localDensity = y0_2.e_4
        val density = composerImpl.j(localDensity) as i2.b_2
        val localLayoutDirection = y0_2.k_3
        val layoutDirection = composerImpl.j(localLayoutDirection) as i2.j_2
        val localViewConfiguration = y0_2.o_3
        val viewConfiguration = composerImpl.j(localViewConfiguration) as o2_2
        val nodeFactory = o1.f_2.a_2.b_5
        val rootMaterializer = com.google.gson.internal.b_2.l(modifier_)
        val rootFlags = (((shiftedDirty and 112) shl 9) and 7168) or 6
        val applier = composerImpl.a
        // Every node emitted here requires composerImpl.a to be an i0.d_2. Otherwise oe.a_2.Q()
        // runs and a NullPointerException is thrown.
        if (applier !is i0.d_2) {
            oe.a_2.Q()
            throw NullPointerException()
        }
        composerImpl.o()
        if (composerImpl.L) {
            composerImpl.v(nodeFactory)
        } else {
            composerImpl.w()
        }
        composerImpl.x = false
        val setMeasurePolicy = o1.f_2.a_2.e_4
        // Each node receives the same four values in a fixed order: measure policy, density,
        // layout direction and view configuration. The child nodes read them again through j()
        // before doing so.
        androidx.activity.n_2.o0(composerImpl, measurePolicy, setMeasurePolicy)
        val setDensity = o1.f_2.a_2.d_4
        androidx.activity.n_2.o0(composerImpl, density, setDensity)
        val setLayoutDirection = o1.f_2.a_2.f
        androidx.activity.n_2.o0(composerImpl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = o1.f_2.a_2.g
        androidx.activity.n_2.o0(composerImpl, viewConfiguration, setViewConfiguration)
        composerImpl.g()
        o0_2.l((rootFlags shr 3) and 112, rootMaterializer, m2_2(composerImpl), composerImpl, 2058660585)

        // "text" slot
        val textModifier = androidx.compose.ui.platform.v_2.S1("text")
        composerImpl.e(733328855)
        // All four child nodes share TopStart alignment, and each gets its own policy from
        // a0.e_2.c.
        val alignment = androidx.compose.ui.Alignment.TopStart
        val textPolicy = a0.e_2.c(alignment, false, composerImpl)
        composerImpl.e(-1323940314)
        val textDensity = composerImpl.j(localDensity) as i2.b_2
        val textLayoutDirection = composerImpl.j(localLayoutDirection) as i2.j_2
        val textViewConfiguration = composerImpl.j(localViewConfiguration) as o2_2
        val textMaterializer = com.google.gson.internal.b_2.l(textModifier)
        if (applier !is i0.d_2) {
            oe.a_2.Q()
            throw NullPointerException()
        }
        composerImpl.o()
        if (composerImpl.L) {
            composerImpl.v(nodeFactory)
        } else {
            composerImpl.w()
        }
        composerImpl.x = false
        androidx.activity.n_2.o0(composerImpl, textPolicy, setMeasurePolicy)
        androidx.activity.n_2.o0(composerImpl, textDensity, setDensity)
        androidx.activity.n_2.o0(composerImpl, textLayoutDirection, setLayoutDirection)
        androidx.activity.n_2.o0(composerImpl, textViewConfiguration, setViewConfiguration)
        composerImpl.g()
        o0_2.l(0, textMaterializer, m2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.e(-2137368960)
        // textSlot receives only its own group, bits 1-3 of dirty.
        val textFlags = dirty and 14
        textSlot.invoke(composerImpl, textFlags)
        // Each slot closes with one Q call for each opening call made for it (e, e, o, l, e). The
        // single Q(true) falls in the middle of the sequence.
        composerImpl.Q(false)
        composerImpl.Q(false)
        composerImpl.Q(true)
        composerImpl.Q(false)
        composerImpl.Q(false)

        // "textOverlay" slot
        val overlayModifier = androidx.compose.ui.platform.v_2.S1("textOverlay")
        composerImpl.e(733328855)
        val overlayPolicy = a0.e_2.c(alignment, false, composerImpl)
        composerImpl.e(-1323940314)
        val overlayDensity = composerImpl.j(localDensity) as i2.b_2
        val overlayLayoutDirection = composerImpl.j(localLayoutDirection) as i2.j_2
        val overlayViewConfiguration = composerImpl.j(localViewConfiguration) as o2_2
        val overlayMaterializer = com.google.gson.internal.b_2.l(overlayModifier)
        if (applier !is i0.d_2) {
            oe.a_2.Q()
            throw NullPointerException()
        }
        composerImpl.o()
        if (composerImpl.L) {
            composerImpl.v(nodeFactory)
        } else {
            composerImpl.w()
        }
        composerImpl.x = false
        androidx.activity.n_2.o0(composerImpl, overlayPolicy, setMeasurePolicy)
        androidx.activity.n_2.o0(composerImpl, overlayDensity, setDensity)
        androidx.activity.n_2.o0(composerImpl, overlayLayoutDirection, setLayoutDirection)
        androidx.activity.n_2.o0(composerImpl, overlayViewConfiguration, setViewConfiguration)
        composerImpl.g()
        o0_2.l(0, overlayMaterializer, m2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.e(-2137368960)
        // The same textSlot lambda is invoked a second time with the same flags, under the
        // "textOverlay" tag.
        textSlot.invoke(composerImpl, textFlags)
        composerImpl.Q(false)
        composerImpl.Q(false)
        composerImpl.Q(true)
        composerImpl.Q(false)
        composerImpl.Q(false)

        // "positive" slot
        val positiveModifier = androidx.compose.ui.platform.v_2.S1("positive")
        composerImpl.e(733328855)
        val positivePolicy = a0.e_2.c(alignment, false, composerImpl)
        composerImpl.e(-1323940314)
        val positiveDensity = composerImpl.j(localDensity) as i2.b_2
        val positiveLayoutDirection = composerImpl.j(localLayoutDirection) as i2.j_2
        val positiveViewConfiguration = composerImpl.j(localViewConfiguration) as o2_2
        val positiveMaterializer = com.google.gson.internal.b_2.l(positiveModifier)
        if (applier !is i0.d_2) {
            oe.a_2.Q()
            throw NullPointerException()
        }
        composerImpl.o()
        if (composerImpl.L) {
            composerImpl.v(nodeFactory)
        } else {
            composerImpl.w()
        }
        composerImpl.x = false
        androidx.activity.n_2.o0(composerImpl, positivePolicy, setMeasurePolicy)
        androidx.activity.n_2.o0(composerImpl, positiveDensity, setDensity)
        androidx.activity.n_2.o0(composerImpl, positiveLayoutDirection, setLayoutDirection)
        androidx.activity.n_2.o0(composerImpl, positiveViewConfiguration, setViewConfiguration)
        composerImpl.g()
        o0_2.l(0, positiveMaterializer, m2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.e(-2137368960)
        // The extra group 150491825 around the nullable invoke means the button slots end with one
        // more Q(false) than the text slots.
        composerImpl.e(150491825)
        // positiveButton's group sits in bits 4-6, so shifting right by 3 moves it to bits 1-3. If
        // positiveButton is null, the tagged node is still emitted but stays empty.
        positiveButton?.invoke(composerImpl, (dirty shr 3) and 14)
        composerImpl.Q(false)
        composerImpl.Q(false)
        composerImpl.Q(false)
        composerImpl.Q(true)
        composerImpl.Q(false)
        composerImpl.Q(false)

        // "negative" slot
        val negativeModifier = androidx.compose.ui.platform.v_2.S1("negative")
        composerImpl.e(733328855)
        val negativePolicy = a0.e_2.c(alignment, false, composerImpl)
        composerImpl.e(-1323940314)
        val negativeDensity = composerImpl.j(localDensity) as i2.b_2
        val negativeLayoutDirection = composerImpl.j(localLayoutDirection) as i2.j_2
        val negativeViewConfiguration = composerImpl.j(localViewConfiguration) as o2_2
        val negativeMaterializer = com.google.gson.internal.b_2.l(negativeModifier)
        if (applier !is i0.d_2) {
            oe.a_2.Q()
            throw NullPointerException()
        }
        composerImpl.o()
        if (composerImpl.L) {
            composerImpl.v(nodeFactory)
        } else {
            composerImpl.w()
        }
        composerImpl.x = false
        androidx.activity.n_2.o0(composerImpl, negativePolicy, setMeasurePolicy)
        androidx.activity.n_2.o0(composerImpl, negativeDensity, setDensity)
        androidx.activity.n_2.o0(composerImpl, negativeLayoutDirection, setLayoutDirection)
        androidx.activity.n_2.o0(composerImpl, negativeViewConfiguration, setViewConfiguration)
        composerImpl.g()
        o0_2.l(0, negativeMaterializer, m2_2(composerImpl), composerImpl, 2058660585)
        composerImpl.e(-2137368960)
        composerImpl.e(150491902)
        // dirty shr 6 brings negativeButton's group from bits 7-9 down to bits 1-3.
        negativeButton?.invoke(composerImpl, shiftedDirty and 14)
        composerImpl.Q(false)
        composerImpl.Q(false)
        composerImpl.Q(false)
        composerImpl.Q(true)
        composerImpl.Q(false)
        composerImpl.Q(false)

        // Close the root layout node
        composerImpl.Q(false)
        composerImpl.Q(true)
        composerImpl.Q(false)
    }

    val scope = composerImpl.T()
    if (scope != null) {
        // changed or 1 sets bit 0, which the 0x5b6db6db mask keeps, so the body always runs when
        // this lambda calls ActionButtons.
        scope.d = { innerComposer: i0.h_2, _: Int ->
            ActionButtons(
                textSlot, positiveButton, negativeButton, modifier_,
                bottomPadding, textActionSpacing, textOverlaySpacing, spacing_, topMargin_, buttonSpacing_, textTopPadding_,
                innerComposer, changed or 1, changed1
            )
        }
    }
}
