/*
 * Compose tests for the themed TextField and TextFieldWithEndIcon under HostedComposeRule. Values
 * live in mutable state that the field's callback updates, so typed input shows up in the test's
 * variables. Setting that state from the test recomposes the field.
 */
package app.textfield

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.mask.InputMask
import app.theme.AppTheme
import app.theme.DesignDefaults
import app.theme.DesignTokens
import app.ui.theme.LocalInputStyles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.HostedComposeRule
import testing.modifierValue

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextFieldTest {
    @get:Rule
    val rule = HostedComposeRule()

    /**
     * The input node is the one that exposes a set-text action.
     */
    private val field = hasSetTextAction()

    @Test
    fun emailFieldShowsHintTakesTextAndShowsErrorState() {
        var email by mutableStateOf("")
        var state by mutableStateOf(InputState.Normal)
        rule.setContent {
            AppTheme(false) { TextField(email, LocalInputStyles.current.standard(), { email = it }, hint = "E-mail", state = state) }
        }
        rule.onNodeWithText("E-mail").assertExists()
        // Typing goes through the field's value callback into email, and the hint is gone once the
        // text is non-empty.
        rule.onNode(field).performTextInput("a@b.c")
        assertEquals("a@b.c", email)
        rule.onNodeWithText("E-mail").assertDoesNotExist()

        // The border turns to the error colour.
        fun borderColor() = (rule.modifierValue(field, "Border", "brush") as SolidColor).value
        assertNotEquals(DesignDefaults.defaultColors.red600.light, borderColor())
        // Only switching the state to Error turns the border to red600's light colour.
        state = InputState.Error
        assertEquals(DesignDefaults.defaultColors.red600.light, borderColor())
    }

    @Test
    fun clearablePasswordFieldClearsWithItsEndIcon() {
        var password by mutableStateOf("secret")
        rule.setContent {
            AppTheme(false) {
                TextFieldWithEndIcon(
                    password, LocalInputStyles.current.standard(), { password = it },
                    mask = InputMask.Password,
                    endIcon = DesignTokens.icons.icVisible24,
                    onEndIconClick = {},
                    isClearable = true,
                )
            }
        }
        // onNode needs exactly one match, so the clear control must be the only clickable node
        // apart from the field. Clicking it empties password.
        rule.onNode(hasClickAction() and !field).performClick()
        assertEquals("", password)
    }
}
