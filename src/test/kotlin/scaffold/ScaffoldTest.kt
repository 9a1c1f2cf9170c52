package scaffold

import android.app.Application
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.unit.dp
import app.dialog.ToastBarDuration
import app.dialog.ToastBarHostState
import app.dialog.ToastBarPosition
import app.dialog.rememberToastBarHostState
import app.theme.AppTheme
import app.ui.kit.Text
import app.ui.theme.LocalToastBarStyles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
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

    private lateinit var host: ToastBarHostState
    private lateinit var scope: CoroutineScope

    private fun setScaffold() = rule.setContent {
        AppTheme(false) {
            host = rememberToastBarHostState()
            scope = rememberCoroutineScope()
            val style = LocalToastBarStyles.current.error()
            Scaffold(topBar = { Text("Top", modifier = Modifier.height(56.dp)) }, toastBarHostState = host) { Text("Body") }
            toastStyle = style
        }
    }

    private lateinit var toastStyle: app.dialog.ToastBarStyle

    private fun show(position: ToastBarPosition) {
        scope.launch { host.showToast("Saved", toastStyle, null, null, ToastBarDuration.Indefinitely, position) }
        rule.waitForIdle()
    }

    @Test
    fun contentSitsBelowTheTopBar() {
        setScaffold()
        assertEquals(56.dp, rule.onNodeWithText("Body").getBoundsInRoot().top)
    }

    @Test
    fun toastShowsAtTheTopAndAtTheBottom() {
        setScaffold()
        val toast = SemanticsMatcher.keyIsDefined(SemanticsProperties.LiveRegion)
        val screen = rule.onRoot().getBoundsInRoot()
        show(ToastBarPosition.Top)
        assertEquals(screen.top, rule.onNode(toast).getBoundsInRoot().top)

        host.currentToastBar.value!!.dismiss()
        rule.waitForIdle()
        show(ToastBarPosition.Bottom)
        assertEquals(screen.bottom, rule.onNode(toast).getBoundsInRoot().bottom)
    }
}
