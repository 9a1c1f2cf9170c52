package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/** How long a toast stays before it dismisses itself. */
enum class ToastBarDuration { Short, Long, Indefinitely }

/** The screen edge a toast shows at. */
enum class ToastBarPosition { Top, Bottom }

/** How a toast ended: shown, hidden by its action button, or dismissed (its other button, timeout, accessibility). */
enum class ToastBarResult { Shown, Hidden, Dismissed }

/** A toast host state that lives as long as the composition. */
@Composable
fun rememberToastBarHostState(): ToastBarHostState = remember { ToastBarHostState() }

/** ToastBarMeasurePolicy from the compiled form's dp values. */
internal fun ButtonRowMeasure(
    spacing: Float,
    positiveButton: ((Composer, Int) -> Unit)?,
    negativeButton: ((Composer, Int) -> Unit)?,
    topMargin: Float,
    buttonSpacing: Float,
    textTopPadding: Float,
    bottomPadding: Float,
    textActionSpacing: Float,
    textOverlaySpacing: Float,
): MeasurePolicy = ToastBarMeasurePolicy(
    Dp(spacing), positiveButton, negativeButton, Dp(topMargin), Dp(buttonSpacing), Dp(textTopPadding),
    Dp(bottomPadding), Dp(textActionSpacing), Dp(textOverlaySpacing),
)

/** The action button's label (the toast's actionLabel). */
val ToastItem.positiveText: String? get() = action

/** The other button's label (the toast's subtitle). */
val ToastItem.negativeText: String? get() = title

/**
 * ActionButtons under the argument names ToastBarContentBlock replays it with: the two button slots and the
 * seven dp values in ActionButtons' order.
 */
fun ActionButtons(
    textSlot: (Composer, Int) -> Unit,
    buttonSlot: (Composer, Int) -> Unit,
    dismissSlot: (Composer, Int) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    cornerRadius: Dp,
    paddingLeft: Dp,
    paddingRight: Dp,
    marginLeft: Dp,
    marginTop: Dp,
    marginRight: Dp,
    marginBottom: Dp,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = ActionButtons(
    textSlot, buttonSlot, dismissSlot, modifier, cornerRadius.value, paddingLeft.value, paddingRight.value, marginLeft.value,
    marginTop.value, marginRight.value, marginBottom.value, composer, changed, changed1,
)
