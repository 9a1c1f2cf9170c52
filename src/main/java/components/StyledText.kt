package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.kit.Text
import design.TextStyle

/** Text in a design text style and [color], on at most [maxLines] lines. */
@Composable
fun StyledText(text: String, style: TextStyle, color: Color = Color.Unspecified, maxLines: Int = Int.MAX_VALUE) =
    Text(text, style, color = color, maxLines = maxLines)
