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
    offset: Long,
    modifier: Modifier,
    content: (@Composable () -> Unit)?
) {

    AnchoredPopup(offset, AnchorPoint.TopMiddle) {
        // With no content, the default arrow Background is drawn using the given modifier.
        if (content == null) {
            Background(modifier = modifier)
        } else {
            content()
        }
    }
}

/**
 * With a 25.dp height, arrowWidth below is 50 / 2.4142 ≈ 20.7.dp.
 */
val arrowHeight = 25.dp

// 2.4142137f is 1 + sqrt(2)
val arrowWidth = arrowHeight * 2.0f / 2.4142137f

@Composable
fun Background(
    modifier: Modifier
) {
    Spacer(
        modifier.size(
            arrowWidth,
            arrowHeight
        ).drawArrow()
    )
}
