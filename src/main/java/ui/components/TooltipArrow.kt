/*
 * The arrow fills the modified element's bounds: on a 16 by 8 box the path runs (0,0), (16,0),
 * (8,8) and closes. composed reads the content colour where the modifier is used.
 */
package ui.components

import androidx.compose.material.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path

/** Draws the tooltip's arrow, a triangle pointing down, in the content colour. */
fun Modifier.drawArrow(): Modifier = composed {
    val color = LocalContentColor.current
    drawBehind {
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width / 2f, size.height)
            close()
        }
        drawPath(path, color)
    }
}
