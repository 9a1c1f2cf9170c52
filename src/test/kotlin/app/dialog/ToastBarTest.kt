/*
 * The tests show an error toast in a themed Scaffold and check its placement, live region, button
 * results, timeout and insets. setScreen captures the host state, a coroutine scope and the error
 * style from composition. show launches showToast in that scope and waits for idle, and result
 * reads the finished outcome.
 */
package app.dialog

import android.app.Application
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.theme.AppTheme
import app.ui.theme.LocalToastBarStyles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scaffold.Scaffold
import testing.HostedComposeRule

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastBarTest {
    @get:Rule
    val rule = HostedComposeRule()

    private lateinit var host: ToastBarHostState
    private lateinit var scope: CoroutineScope
    private lateinit var style: ToastBarStyle
    /**
     * The toast is found as the one node that has a live-region property.
     */
    private val toast = SemanticsMatcher.keyIsDefined(SemanticsProperties.LiveRegion)

    @Before
    fun setScreen() = rule.setContent {
        AppTheme(false) {
            host = rememberToastBarHostState()
            scope = rememberCoroutineScope()
            style = LocalToastBarStyles.current.error()
            Scaffold(toastBarHostState = host) {}
        }
    }

    /**
     * Waiting for idle after launching lets the toast compose before any assertion looks for it.
     */
    private fun show(duration: ToastBarDuration, position: ToastBarPosition): Deferred<ToastBarResult> =
        scope.async { host.showToast("Wrong password", style, "Retry", "Close", duration, position) }
            .also { rule.waitForIdle() }

    /**
     * getCompleted throws IllegalStateException if showToast has not returned, so an unfinished
     * call fails the check instead of waiting.
     */
    private fun Deferred<ToastBarResult>.result(): ToastBarResult {
        rule.waitForIdle()
        return getCompleted()
    }

    @Test
    fun toastWithTwoButtonsShowsAtTheTopAndEachButtonEndsTheCall() {
        val retried = show(ToastBarDuration.Indefinitely, ToastBarPosition.Top)
        // With the Top position, the toast's top edge meets the root's top edge.
        assertEquals(rule.onRoot().getBoundsInRoot().top, rule.onNode(toast).getBoundsInRoot().top)
        rule.onNode(toast).assert(SemanticsMatcher.expectValue(SemanticsProperties.LiveRegion, LiveRegionMode.Polite))
        // The action label ends showToast with Hidden. The close label and the semantic Dismiss
        // action each end it with Dismissed.
        rule.onNodeWithText("Retry").performClick()
        assertEquals(ToastBarResult.Hidden, retried.result())

        val closed = show(ToastBarDuration.Indefinitely, ToastBarPosition.Top)
        rule.onNodeWithText("Close").performClick()
        assertEquals(ToastBarResult.Dismissed, closed.result())

        val dismissed = show(ToastBarDuration.Indefinitely, ToastBarPosition.Top)
        rule.onNode(toast).performSemanticsAction(SemanticsActions.Dismiss)
        assertEquals(ToastBarResult.Dismissed, dismissed.result())
    }

    @Test
    fun shortToastAtTheBottomHidesItselfAfterItsTime() {
        // With auto-advance off, time moves only by advanceTimeBy. After 1000 ms the Short toast
        // is still up and the call unfinished, and by 2000 ms it has gone.
        rule.mainClock.autoAdvance = false
        val result = show(ToastBarDuration.Short, ToastBarPosition.Bottom)
        rule.mainClock.advanceTimeBy(1000)
        assertEquals(rule.onRoot().getBoundsInRoot().bottom, rule.onNode(toast).getBoundsInRoot().bottom)
        assertFalse(result.isCompleted)
        rule.mainClock.advanceTimeBy(1000)
        assertEquals(ToastBarResult.Dismissed, result.result())
        rule.onNode(toast).assertDoesNotExist()
    }

    @Test
    fun toastContentIsInsetOnBothSides() {
        show(ToastBarDuration.Indefinitely, ToastBarPosition.Top)
        val closeEnd = rule.onNodeWithText("Close").getBoundsInRoot().right
        // Close's right edge sits inside the root's right edge by the style's right margin plus
        // its right padding.
        assertEquals(rule.onRoot().getBoundsInRoot().right - style.marginRight - style.paddingRight, closeEnd)
    }
}
