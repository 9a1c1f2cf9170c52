/*
 * Composes a clickable, centred box clipped to a shape, and provides the given colour pair to its
 * content through the colour local.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.color.ColorPair
import app.ui.theme.ColorLocals

/** A clickable icon in [shape]; [color] is the content colour its icon is tinted with. */
@Composable
fun ThemedIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: ColorPair = ColorPair.Default,
    content: @Composable () -> Unit,
) {
    // clip comes before clickable, so the click indication is drawn inside the shape.
    Box(modifier.clip(shape).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        CompositionLocalProvider(ColorLocals.LocalColors provides color, content = content)
    }
}
