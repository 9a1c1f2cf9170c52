/*
 * Provides themed Text and Icon and a vertical spacer, plus forms that take a Composer and flag
 * ints for callers that pass them. Text converts its Compose arguments to the raw values text
 * takes: the colour's bits as a Long and the overflow as a small code. Icon resolves its tint to a
 * colour filter. TextKt and SurfaceKt forward their arguments unchanged to text and surface under
 * the names callers look up.
 */
package app.ui.kit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui.theme.ColorLocals
import app.ui.theme.TextStyle
import i0.call

/**
 * Themed text: [color] if given, else the content colour (ColorLocals.LocalColors), else the style's own
 * colour.
 */
@Composable
fun Text(
    text: String,
    style: TextStyle = TextStyle.Default,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontFamily: FontFamily? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
) {
    // For example, Ellipsis gives 2 and Visible gives 3. Clip, and any other overflow, gives 1.
    val overflowValue = when (overflow) {
        TextOverflow.Ellipsis -> 2
        TextOverflow.Visible -> 3
        else -> 1
    }
    // color.value is the colour's packed ULong; toLong keeps its bits, so Color.Unspecified passes
    // through as its own value, not as black.
    text(text, style, modifier, color.value.toLong(), fontFamily, maxLines, overflowValue, softWrap, currentComposer, 0, 0)
}

/** Draws [painter] tinted with [tint] (the content colour by default); an unspecified tint leaves it as drawn. */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: ColorPair = ColorLocals.LocalColors.current) {
    // Resolving the default reads ColorLocals.LocalColors, so the tint follows the nearest
    // provided content colour.
    val color = tint.resolve()
    // With no filter the painter shows its own colours. Any specified colour replaces them through
    // ColorFilter.tint.
    Image(painter, contentDescription, modifier, colorFilter = if (color == Color.Unspecified) null else ColorFilter.tint(color))
}

/** Icon in its compiled form; bit 3 of [default] leaves the tint to the content colour. */
@JvmName("IconCompiled")
@Suppress("UNUSED_PARAMETER")
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: ColorPair?, composer: Composer, changed: Int, default: Int) =
    composer.call {
        // A null tint takes the overload without one, so the content colour applies. A null
        // modifier becomes the empty Modifier.
        if (tint == null || default and 8 != 0) Icon(painter, contentDescription, modifier ?: Modifier)
        else Icon(painter, contentDescription, modifier ?: Modifier, tint)
    }

/** Empty vertical space of [height]. */
@Composable
fun VerticalSpace(height: Dp) = Spacer(Modifier.height(height))

/** The text functions under their file's name, as compiled-form callers name them. */
object TextKt {
    /** text() for a design text style, as the toast calls it. */
    fun styledText(text: String, style: TextStyle, modifier: Modifier?, color: Long, fontFamily: FontFamily?, maxLines: Int, overflow: Int, softWrap: Boolean, composer: Composer, changed: Int, default: Int) =
        text(text, style, modifier, color, fontFamily, maxLines, overflow, softWrap, composer, changed, default)
}

/** The surface functions under their file's name, as compiled-form callers name them. */
object SurfaceKt {
    /** surface(). */
    fun styledSurface(modifier: Modifier?, shape: Shape?, elevation: Float, containerColor: ColorPair?, contentColor: ColorPair?, content: (Composer, Int) -> Unit, composer: Composer, changed: Int, default: Int) =
        surface(modifier, shape, elevation, containerColor, contentColor, content, composer, changed, default)
}
