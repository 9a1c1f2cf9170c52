package ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import selection.AnchorPoint
import selection.AnchoredPopup

// note: lambda should provide its own background
@Composable
fun Tooltip(
    contentColor: Long,
    modifier: Modifier,
    content: (@Composable () -> Unit)?
) {

    AnchoredPopup(contentColor, AnchorPoint.TopMiddle) {
        // With no content, the default arrow Background is drawn using the given modifier.
        if (content == null) {
            Background(modifier = modifier)
        } else {
            content()
        }
    }
}

/**
 * With a 25.dp width, arrowHeight below is 50 / 2.4142 ≈ 20.7.dp.
 */
val arrowWidth = 25.dp

// 2.4142137f is 1 + sqrt(2)
val arrowHeight = arrowWidth * 2.0f / 2.4142137f

@Composable
fun Background(
    modifier: Modifier
) {
    // size takes width then height, so the spacer is arrowHeight wide and arrowWidth tall.
    Spacer(
        modifier.size(
            arrowHeight,
            arrowWidth
        ).drawArrow()
    )
}
