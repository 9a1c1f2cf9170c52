/*
 * Subcomposes each scaffold slot and places the results in one column: content below the top bar,
 * the floating container just above the bottom bar, the bottom bar at the foot, and the toast bar
 * at the top or the foot. The toast's side comes from anchor() together with the side stored in
 * the shared AnchorState, which each pass reads and then overwrites.
 */
package scaffold

import androidx.activity.n_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.SubcomposeMeasureScope
import m1.r0_2
import app.dialog.ToastBarPosition
import m1.*
import i2.a

class ScaffoldLayoutLambda(
    val subcompose: SubcomposeMeasureScope,
    val topBar: (Composer, Int) -> Unit,
    val floatingContainer: (Composer, Int) -> Unit,
    val bottomBar: (Composer, Int) -> Unit,
    val height: Int,
    val toastBar: (Composer, Int) -> Unit,
    val anchor: () -> ToastBarPosition?,
    val anchorState: AnchorState,
    val constraints: Long,
    val content: (PaddingValues, Composer, Int) -> Unit,
) : (r0_2.a_2) -> Unit {

    override fun invoke(placementScope: r0_2.a_2) {
        // Measure top bar with its native constraints
        val topBarPlaceables = subcompose
            .n0(ScaffoldSlot.TopBar, topBar)
            .map { it.u(constraints) }
        // The largest b among the top bar results, or 0 when the slot yields nothing; it offsets
        // the content and sets contentHeight.
        val topBarHeight = topBarPlaceables.maxByOrNull { it.b }?.b ?: 0

        // Measure floating container with its native constraints
        val floatingPlaceables = subcompose
            .n0(ScaffoldSlot.FloatingContainer, floatingContainer)
            .map { it.u(constraints) }
        val floatingHeight = floatingPlaceables.maxByOrNull { it.b }?.b ?: 0

        // Measure bottom bar
        val bottomBarPlaceables = subcompose
            .n0(ScaffoldSlot.BottomBar, bottomBar)
            .map { it.u(constraints) }
        val bottomBarHeight = bottomBarPlaceables.maxByOrNull { it.b }?.b ?: 0

        // Content fills the height below the top bar.
        val contentHeight = height - topBarHeight

        // This slot is built after the bottom bar and the floating container because their heights
        // are handed to ScaffoldMainContentLambda, while its own height bound comes only from
        // contentHeight, e.g. 800 − 64 = 736.
        val contentPlaceables = subcompose
            .n0(
                ScaffoldSlot.MainContent,
                n_2.I(
                    -184779501,
                    ScaffoldMainContentLambda(
                        bottomBarHeight,
                        floatingHeight,
                        subcompose,
                        content
                    ),
                    true
                )
            )
            .map {
                it.u(i2.a_2.a(constraints, 0, 0, 0, contentHeight, 7))
            }

        // Measure toast bar with its native constraints
        val toastPlaceables = subcompose
            .n0(ScaffoldSlot.ToastBar, toastBar)
            .map { it.u(constraints) }
        val toastBarHeight = toastPlaceables.maxByOrNull { it.b }?.b ?: 0

        // Resolve toast position from anchor state transitions
        val anchorValue = anchor()
        val toastY: Int = when {
            // No anchor and an empty toast slot clear the stored side, so the next toast starts
            // with no previous side.
            anchorValue == null && toastBarHeight == 0 -> {
                anchorState.anchor = null
                0
            }
            anchorValue == ToastBarPosition.Top && anchorState.anchor == ToastBarPosition.Bottom -> {
                anchorState.anchor = ToastBarPosition.Top
                0
            }
            anchorValue == ToastBarPosition.Bottom && anchorState.anchor == ToastBarPosition.Top -> {
                anchorState.anchor = ToastBarPosition.Bottom
                height - toastBarHeight
            }
            // Neither value is Top here. A Bottom on either side keeps the toast at the foot: if
            // the anchor is gone while a 60-tall toast in an 800 layout is still shown and the
            // last side was Bottom, y is 740. Otherwise, as on the first pass with the
            // placeholder, y is 0 and the side clears.
            anchorValue != ToastBarPosition.Top && anchorState.anchor != ToastBarPosition.Top -> {
                if (anchorValue == ToastBarPosition.Bottom || anchorState.anchor == ToastBarPosition.Bottom) {
                    anchorState.anchor = ToastBarPosition.Bottom
                    height - toastBarHeight
                } else {
                    anchorState.anchor = null
                    0
                }
            }
            else -> {
                // The remaining cases have Top on one side and no Bottom on the other, e.g. anchor
                // Top on the first pass, or anchor gone after Top, so the toast stays at y 0.
                anchorState.anchor = ToastBarPosition.Top
                0
            }
        }

        // Place all elements
        contentPlaceables.forEach { r0_2.a_2.c(placementScope, it, 0, topBarHeight) }
        topBarPlaceables.forEach { r0_2.a_2.c(placementScope, it, 0, 0) }
        // The floating container sits just above the bottom bar: height 800, bottom bar 56 and
        // floating 48 give y 696.
        floatingPlaceables.forEach { r0_2.a_2.c(placementScope, it, 0, height - bottomBarHeight - floatingHeight) }
        bottomBarPlaceables.forEach { r0_2.a_2.c(placementScope, it, 0, height - bottomBarHeight) }
        toastPlaceables.forEach { r0_2.a_2.c(placementScope, it, 0, toastY) }
    }
}
