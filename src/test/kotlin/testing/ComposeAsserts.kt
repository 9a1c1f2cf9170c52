package testing

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult

/** The layout of the text node showing [text], as the text's own semantics report it. */
fun ComposeTestRule.textLayout(text: String): TextLayoutResult {
    val results = mutableListOf<TextLayoutResult>()
    onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
    return results.single()
}

/** The colour the text node showing [text] is drawn in. */
fun ComposeTestRule.textColor(text: String): Color = textLayout(text).layoutInput.style.color

/** createComposeRule() whose host activity is registered first: the app's manifest doesn't list it. */
class HostedComposeRule(private val inner: ComposeContentTestRule = createComposeRule()) : ComposeContentTestRule by inner {
    override fun apply(base: Statement, description: Description): Statement {
        val statement = inner.apply(base, description)
        return object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                statement.evaluate()
            }
        }
    }
}
