/*
 * Checks that Scaffold places its content below the top bar: with a 56 dp top bar, the body's top
 * edge sits at 56 dp in the root. It runs under a plain Application with HostedComposeRule, so the
 * app's own start-up takes no part.
 */
package scaffold

import android.app.Application
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import app.dialog.rememberToastBarHostState
import app.theme.AppTheme
import app.ui.kit.Text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.HostedComposeRule

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScaffoldTest {
    @get:Rule
    val rule = HostedComposeRule()

    private fun setScaffold() = rule.setContent {
        AppTheme(false) {
            Scaffold(topBar = { Text("Top", modifier = Modifier.height(56.dp)) }, toastBarHostState = rememberToastBarHostState()) { Text("Body") }
        }
    }

    @Test
    fun contentSitsBelowTheTopBar() {
        setScaffold()
        assertEquals(56.dp, rule.onNodeWithText("Body").getBoundsInRoot().top)
    }
}
