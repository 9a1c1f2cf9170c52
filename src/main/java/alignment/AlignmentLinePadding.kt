package alignment

import androidx.compose.foundation.layout.paddingFrom
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.unit.Dp

/** Pads so that [line] sits [before] from the top (start) and [after] from the bottom (end): Compose's paddingFrom. */
fun AlignmentLinePadding(line: AlignmentLine, before: Dp, after: Dp): Modifier = Modifier.paddingFrom(line, before, after)
