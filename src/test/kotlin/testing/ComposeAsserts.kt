/*
 * Helpers for Compose tests that read what a node shows from its semantics and layout tree rather
 * than from pixels, plus a rule that registers the activity the Compose rule launches.
 */
package testing

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.layout.LayoutInfo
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
    // GetTextLayoutResult fills the list it is given. The !! fails if the node has no such action,
    // and single() requires exactly one result.
    onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(results)
    return results.single()
}

/** The colour the text node showing [text] is drawn in. */
fun ComposeTestRule.textColor(text: String): Color = textLayout(text).layoutInput.style.color

/**
 * The [field] of the first drawing modifier named like [element] (e.g. "Border", "Background") on the node
 * [matcher] finds or on its parents: what the node is drawn with, read without rendering it.
 */
fun ComposeTestRule.modifierValue(matcher: SemanticsMatcher, element: String, field: String): Any? {
    var info: LayoutInfo? = onNode(matcher).fetchSemanticsNode().layoutInfo
    while (info != null) {
        // Matches on part of the modifier class's simple name, and the first match on the nearest
        // node wins.
        info.getModifierInfo().map { it.modifier }.firstOrNull { it.javaClass.simpleName.contains(element) }?.let {
            // Reads the modifier's field by reflection; a wrong name throws NoSuchFieldException.
            return it.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(it)
        }
        // Moves to the parent layout node, since the modifier may sit on a node above the matched
        // one.
        info = info.parentInfo
    }
    // Null when no node up to the root has a matching modifier.
    return null
}

/** A compose rule whose host activity is registered first: the app's manifest doesn't list it. */
class HostedComposeRule(
    private val inner: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
        createAndroidComposeRule<ComponentActivity>(),
) : ComposeContentTestRule by inner {
    override fun apply(base: Statement, description: Description): Statement {
        val statement = inner.apply(base, description)
        return object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                // Must run before the inner statement, which launches the activity;
                // addActivityIfNotPresent avoids registering it twice.
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                statement.evaluate()
            }
        }
    }
}
