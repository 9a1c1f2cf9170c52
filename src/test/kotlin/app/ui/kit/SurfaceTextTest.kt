/*
 * Renders the kit's surface and text composables in a hosted Compose rule and reads back what
 * reached drawing and layout: the text colour under a surface, the shape of the surface
 * background, and the overflow given to text layout. Surface calls the compiled-form surface with
 * a default mask, so each test chooses which arguments fall back to their defaults.
 */
package app.ui.kit

import android.app.Application
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import i0.compiledForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.HostedComposeRule
import testing.modifierValue
import testing.textColor
import testing.textLayout

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurfaceTextTest {
    @get:Rule
    val rule = HostedComposeRule()

    /**
     * Both parts are red, so the colour checks hold whichever part ends up being used.
     */
    private val red = ColorPair(Color.Red, Color.Red)

    /** surface() as compiled-form callers call it; bit k of [default] leaves argument k out. */
    @Composable
    private fun Surface(modifier: Modifier, containerColor: ColorPair?, contentColor: ColorPair?, default: Int, content: @Composable () -> Unit) =
        surface(modifier, null, 0f, containerColor, contentColor, compiledForm<(Composer, Int) -> Unit>(content), currentComposer, 0, default)

    @Test
    fun textTakesTheSurfacesContentColour() {
        // By the bit rule on Surface, 0b101010 has bit 3 set and bit 4 clear, so the null
        // container colour takes its default while the red content colour is kept.
        rule.setContent { AppTheme(false) { Surface(Modifier, null, red, 0b101010) { Text("Hello") } } }
        assertEquals(Color.Red, rule.textColor("Hello"))
    }

    @Test
    fun defaultCornersAreFiveDpNotFivePercent() {
        // At density 1, 5% of the 40px side would round the corner by 2px; 5dp rounds it by 5px.
        rule.setContent { Surface(Modifier.size(200.dp, 40.dp).testTag("s"), red, null, 0b110110) {} }
        val shape = rule.modifierValue(hasTestTag("s"), "Background", "shape") as CornerBasedShape
        assertEquals(5f, shape.topStart.toPx(Size(200f, 40f), Density(1f)))
    }

    @Test
    fun textEllipsizesWithItsOverflow() {
        rule.setContent { Text("A long line of text", modifier = Modifier.width(40.dp), maxLines = 1, overflow = TextOverflow.Ellipsis) }
        // The check reads the overflow from the layout input, so it proves the parameter reached
        // text layout, not how the line was drawn.
        assertEquals(TextOverflow.Ellipsis, rule.textLayout("A long line of text").layoutInput.overflow)
    }
}
