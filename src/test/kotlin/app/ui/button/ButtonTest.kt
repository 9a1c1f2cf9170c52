/*
 * Checks that Button follows its loading and enabled state. While idle it shows the label and
 * counts a click. While loading it shows a spinner and no label, and while disabled it ignores
 * clicks.
 */
package app.ui.button

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppTheme
import app.theme.DesignDefaults
import app.ui.theme.LocalButtonStyles
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.HostedComposeRule
import testing.textColor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonTest {
    @get:Rule
    val rule = HostedComposeRule()

    @Test
    fun loadingButtonShowsTheSpinnerAndIgnoresClicksAndSoDoesADisabledOne() {
        var clicks = 0
        var loading by mutableStateOf(false)
        var enabled by mutableStateOf(true)
        rule.setContent {
            AppTheme(false) { Button("Log in", { clicks++ }, LocalButtonStyles.current.primary(), isLoading = loading, enabled = enabled) }
        }
        // The spinner is found as an indeterminate progress bar.
        val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)
        rule.onNode(spinner).assertDoesNotExist()
        assertEquals(DesignDefaults.defaultColors.constantWhite.light, rule.textColor("Log in"))
        rule.onNodeWithText("Log in").performClick()
        assertEquals(1, clicks)

        // Loading and disabled at once: the spinner replaces the label, and a click on the only
        // clickable node leaves clicks at 1.
        loading = true
        enabled = false
        rule.onNode(spinner).assertExists()
        rule.onNodeWithText("Log in").assertDoesNotExist()
        rule.onNode(hasClickAction()).performClick()

        // With loading off but still disabled, the label returns, yet its click is ignored, so
        // clicks stays at 1.
        loading = false
        rule.onNodeWithText("Log in").performClick()
        assertEquals(1, clicks)
    }
}
