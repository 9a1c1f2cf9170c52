package testing

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.rules.ActivityScenarioRule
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

/** A compose rule whose host activity is registered first: the app's manifest doesn't list it. */
class HostedComposeRule(
    private val inner: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
        createAndroidComposeRule<ComponentActivity>(),
) : ComposeContentTestRule by inner {
    /** The window drawn into a bitmap, cut to the bounds of the node [matcher] finds. */
    fun capture(matcher: SemanticsMatcher): Bitmap {
        val bounds = onNode(matcher).fetchSemanticsNode().boundsInWindow
        val root = inner.activity.window.decorView
        val window = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(window))
        return Bitmap.createBitmap(window, bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
    }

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
