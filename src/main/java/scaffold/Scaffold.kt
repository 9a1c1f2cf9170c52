/*
 * Lays out a screen's frame with SubcomposeLayout in three layers. The composable Scaffold paints
 * the background in a Box and calls the lower-level Scaffold with its slots in (Composer, Int)
 * form, along with a lambda that reads the current toast's position. That lower Scaffold opens a
 * restart group, caches an AnchorState, builds the ScaffoldSubcomposeLambda measure policy from
 * the slots and registers ScaffoldComposableLambda for recomposition. The third overload swaps
 * each null argument for its default. ScaffoldMainContentLambda composes the content with bottom
 * padding equal to the bottom bar's height plus the floating container's height.
 */
package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.color.ColorPair
import app.dialog.ToastBarHost
import app.dialog.ToastBarHostState
import app.dialog.ToastBarPosition
import app.dialog.rememberToastBarHostState
import i0.call
import i0.compiledForm

/** The scaffold's subcomposition slots. */
enum class ScaffoldSlot { TopBar, FloatingContainer, BottomBar, MainContent, ToastBar }

/** The main content, given the space the bottom bar and the floating container take as bottom padding. */
class ScaffoldMainContentLambda(
    private val bottomBarHeight: Int,
    private val floatingHeight: Int,
    private val density: SubcomposeMeasureScope,
    private val content: (PaddingValues, Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits masked with 11 equal exactly 2 and the composer is skipping, the
        // whole group is skipped and the content isn't recomposed; any other bit pattern composes
        // it again.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The heights are pixels from measurement and toDp divides by the density: 100 + 50 px
            // at density 2.0 gives 75.dp of bottom padding. Passing 0 as changed tells the content
            // nothing about whether its argument changed.
            content(PaddingValues(bottom = with(density) { (bottomBarHeight + floatingHeight).toDp() }), composer, 0)
        }
    }
}

/**
 * The scaffold's layout in its compiled form: the top bar, the content below it, the floating container above
 * the bottom bar, and the toast bar at the edge [anchor] names.
 */
fun Scaffold(
    topBar: (Composer, Int) -> Unit,
    floatingContainer: (Composer, Int) -> Unit,
    anchor: () -> ToastBarPosition?,
    bottomBar: (Composer, Int) -> Unit,
    content: (PaddingValues, Composer, Int) -> Unit,
    toastBar: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The integer is this group's fixed key. startRestartGroup and endRestartGroup must pair up on
    // every path, or the composition's groups fall out of step.
    val restartComposer = composer.startRestartGroup(-1214946314)
    // cache(false) builds the AnchorState once and returns the stored one on later recompositions,
    // so its state outlives them.
    val anchorState = restartComposer.cache(false) { AnchorState() }
    // A new measure policy on each recomposition, holding every slot plus anchor and anchorState.
    val measurePolicy = ScaffoldSubcomposeLambda(topBar, floatingContainer, bottomBar, toastBar, anchor, anchorState, content)
    restartComposer.call { SubcomposeLayout(measurePolicy = compiledForm(measurePolicy)) }
    // endRestartGroup returns null when nothing in the group needs to restart. Otherwise the
    // registered lambda, which is given every argument and changed, runs when this scope must
    // recompose.
    restartComposer.endRestartGroup()?.updateScope(
        ScaffoldComposableLambda(topBar, floatingContainer, anchor, bottomBar, content, toastBar, changed)
    )
}

/**
 * A screen's frame on [backgroundColor]: [topBar], [content] below it (with the bottom bar's and floating
 * container's height as bottom padding), [floatingContainer] above [bottomBar], and the toasts of
 * [toastBarHostState] at the top or the bottom edge, as each toast asks.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingContainer: @Composable () -> Unit = {},
    toastBarHostState: ToastBarHostState = rememberToastBarHostState(),
    backgroundColor: ColorPair = ColorPair.Default,
    toastBar: @Composable (ToastBarHostState) -> Unit = { ToastBarHost(it) },
    content: @Composable (PaddingValues) -> Unit,
) {
    // Closes over toastBarHostState so the toast slot takes no arguments, like the other slots.
    val toastBarContent: @Composable () -> Unit = { toastBar(toastBarHostState) }
    Box(modifier.background(backgroundColor.resolve())) {
        // The anchor lambda reads currentToastBar each time it is called, not now, and gives the
        // current toast's position, or null when no toast is set.
        Scaffold(
            compiledForm(topBar), compiledForm(floatingContainer), { toastBarHostState.currentToastBar.value?.position },
            compiledForm(bottomBar), compiledForm(content), compiledForm(toastBarContent), currentComposer, 0,
        )
    }
}

/** The public Scaffold in its compiled form; bit k of [default] leaves argument k to its default. */
@JvmName("ScaffoldCompiled")
@Suppress("UNUSED_PARAMETER")
fun Scaffold(
    modifier: Modifier?,
    topBar: ((Composer, Int) -> Unit)?,
    bottomBar: ((Composer, Int) -> Unit)?,
    floatingContainer: ((Composer, Int) -> Unit)?,
    toastBarHostState: ToastBarHostState?,
    backgroundColor: ColorPair?,
    toastBar: ((ToastBarHostState, Composer, Int) -> Unit)?,
    content: (PaddingValues, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = composer.call {
    // Defaults come from null arguments: each null is replaced by the composable overload's own
    // default, so a null backgroundColor gives ColorPair.Default and a null toastBar gives
    // ToastBarHost.
    Scaffold(
        modifier ?: Modifier,
        topBar?.let { compiledForm(it) } ?: {},
        bottomBar?.let { compiledForm(it) } ?: {},
        floatingContainer?.let { compiledForm(it) } ?: {},
        toastBarHostState ?: rememberToastBarHostState(),
        backgroundColor ?: ColorPair.Default,
        toastBar?.let { compiledForm(it) } ?: { ToastBarHost(it) },
        compiledForm(content),
    )
}
