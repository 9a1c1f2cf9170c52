/*
 * Shows one toast at a time and animates the change from one toast to the next. ToastBarHost reads
 * the current toast, dismisses it after a delay set by its duration, and passes it to
 * ToastBarStack. Each time the toast changes, the stack rebuilds a keyed list of items in
 * ToastBarState, and each item wraps its content in a slide and a fade. When an item that is no
 * longer current finishes sliding, ToastStateUpdate removes it and invalidates the stored
 * recompose scope so the Box redraws without it.
 */
package app.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

val bottomOffset = 74.dp

@Composable
fun ToastBarStack(
    currentToast: ToastItem?,
    modifier: Modifier,
    toastContent: @Composable (ToastItem) -> Unit
) {
    // The Any() sentinel in current never equals a toast or null, so the first composition always
    // takes the rebuild branch.
    val state = remember { ToastBarState<ToastItem?>() }
    if (currentToast != state.current) {
        val previousToast = state.current as? ToastItem
        val currentOffset = with(LocalDensity.current) { bottomOffset.toPx() }
        // toasts at the top slide upwards, toasts at the bottom slide downwards
        val signum = when {
            currentToast?.position == ToastBarPosition.Top && previousToast?.position == ToastBarPosition.Top -> -1
            currentToast?.position == ToastBarPosition.Bottom && previousToast?.position == ToastBarPosition.Bottom -> 1
            currentToast?.position == ToastBarPosition.Top && previousToast?.position == ToastBarPosition.Bottom -> -1
            currentToast?.position == ToastBarPosition.Bottom && previousToast?.position == ToastBarPosition.Top -> 1
            currentToast?.position == ToastBarPosition.Top -> -1
            currentToast?.position == ToastBarPosition.Bottom -> 1
            previousToast?.position == ToastBarPosition.Top -> -1
            previousToast?.position == ToastBarPosition.Bottom -> 1
            else -> 1
        }
        val offset = currentOffset * signum

        // Switching straight from one toast to another drops the old item at once. Only a change
        // to null keeps the old item, so that it can animate out.
        if (state.current != null && currentToast != null) state.toasts.run(MutableList<*>::clear)
        state.current = currentToast
        val toasts0 = state
            .toasts
            .map { it.key }
            .toMutableList()
            .also {
                if (!it.contains(currentToast)) {
                    it.add(currentToast)
                }
            }
        state.toasts.run(MutableList<*>::clear)
        state.toasts.addAll(toasts0.filterNotNull().map { toast ->
            FadeInFadeOutAnimationItem<ToastItem?>(toast) { children ->
                val isCurrent = toast == currentToast
                val durationIn = (if (isCurrent) 150 else 75)
                // Example: A is dismissed and the list is [A], with A leaving. B then arrives and
                // the list becomes [A, B], so B waits 75 ms, which is the length of A's exit.
                val delay = (if (isCurrent && toasts0.filterNotNull().size != 1) 75 else 0)
                val translationSpec = tween<Float>(durationIn, delay, LinearEasing)
                val onTranslationFinished = ToastStateUpdate(toast, state)
                // Entering items start at the offset and transparent, while leaving items start at
                // rest and opaque.
                val translationAnimatable = remember { Animatable(if (isCurrent) offset else 0f) }
                // Keyed on isCurrent so that the animation restarts in the other direction when
                // this toast stops being current.
                LaunchedEffect(isCurrent) {
                    translationAnimatable.animateTo(if (isCurrent) 0f else offset, translationSpec)
                    // Removal waits for the slide to finish, and the fade uses the same timing, so
                    // both end together.
                    onTranslationFinished()
                }
                val translationY = translationAnimatable.asState()
                val alphaSpec = tween<Float>(durationIn, delay, LinearEasing)
                val alphaAnimatable = remember { Animatable(if (isCurrent) 0f else 1f) }
                LaunchedEffect(isCurrent) {
                    alphaAnimatable.animateTo(if (isCurrent) 1f else 0f, alphaSpec)
                }
                val alpha = alphaAnimatable.asState()
                val graphicsBlock = remember(alpha, translationY) { ToastBarAnimationBlock(alpha, translationY) }
                val semanticsBlock = remember(toast) { ToastSemanticsBlock(toast) }
                val toastModifier = Modifier
                    .graphicsLayer(graphicsBlock)
                    .semantics(mergeDescendants = false, properties = semanticsBlock)
                Box(toastModifier) { children() }
            }
        })
    }

    Box(modifier) {
        // toasts is a plain list rather than snapshot state, so this scope is kept for
        // ToastStateUpdate to force a recomposition after it removes an item.
        state.invalidator = currentRecomposeScope
        state.toasts.forEach { (currentToast, transition) ->
            key(currentToast) {
                transition {
                    if (currentToast != null) toastContent(currentToast)
                }
            }
        }
    }
}

@Composable
fun ToastBarHost(
    hostState: ToastBarHostState,
    modifier: Modifier = Modifier,
    toastContent: @Composable (state: ToastItem) -> Unit = ToastBarContent.content
) {
    val toast = hostState.currentToastBar.value
    // Restarting on each new toast cancels the pending dismiss for the previous one.
    LaunchedEffect(toast) {
        if (toast != null) {
            val durationMillis = when (toast.duration) {
                ToastBarDuration.Short -> 1500L
                ToastBarDuration.Long -> 2750L
                // A delay of Long.MAX_VALUE ms means the toast is not auto-dismissed in practice.
                ToastBarDuration.Indefinitely -> Long.MAX_VALUE
            }
            delay(durationMillis)
            toast.dismiss()
        }
    }
    ToastBarStack(currentToast = toast, modifier, toastContent)
}
