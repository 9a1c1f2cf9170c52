/*
 * The test renders body-style text under AppTheme and flips the theme's dark flag through state,
 * checking that the text colour follows the flag.
 */
package app.theme

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import app.ui.kit.Text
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
class AppThemeTest {
    @get:Rule
    val rule = HostedComposeRule()

    @Test
    fun lightAndDarkThemesGiveTextTheTokenColours() {
        var dark by mutableStateOf(false)
        rule.setContent { AppTheme(dark) { Text("Hello", DesignTokens.typography.bodyStyle) } }
        assertEquals(Color.Black, rule.textColor("Hello"))
        // Recomposing with dark set changes the text from Color.Black to the dark theme colour
        // this test expects.
        dark = true
        assertEquals(Color(0xFFE3E3E3), rule.textColor("Hello"))
    }
}
