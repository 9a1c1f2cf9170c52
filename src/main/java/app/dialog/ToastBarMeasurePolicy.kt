/*
 * Lays out a toast bar's text and its positive and negative buttons, finding each child by
 * layoutId. The text is measured in the width the buttons leave, and its first and last baselines
 * pick the arrangement. When they match, the text shares a row with the buttons, which are pushed
 * to the right edge. Otherwise the textOverlay child is placed at the top and the buttons go below
 * it from the left edge.
 */
package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * The nullable button lambdas are only checked for presence, to choose gaps and paddings; they are
 * never composed here.
 */
internal class ToastBarMeasurePolicy constructor(
    private val spacing: Dp,
    private val positiveButton: ((Composer, Int) -> Unit)?,
    private val negativeButton: ((Composer, Int) -> Unit)?,
    private val topMargin: Dp,
    private val buttonSpacing: Dp,
    private val textTopPadding: Dp,
    private val bottomPadding: Dp,
    private val textActionSpacing: Dp,
    private val textOverlaySpacing: Dp,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Children tagged positive and negative must exist even when their lambda is null, since
        // first throws NoSuchElementException on no match; both are measured with the full
        // constraints.
        val positiveMeasurable = measurables.first { it.layoutId == "positive" }
        val positivePlaceable = positiveMeasurable.measure(constraints)
        val negativeMeasurable = measurables.first { it.layoutId == "negative" }
        val negativePlaceable = negativeMeasurable.measure(constraints)
        val spacing = this@ToastBarMeasurePolicy.spacing.roundToPx()
        // The number of gaps follows the buttons present: positive 80 px, negative 60 px, spacing
        // 8 px and both lambdas set give 80 + 60 + 16 = 156.
        val occupiedWidth =
            positivePlaceable.width + negativePlaceable.width + if (positiveButton != null && negativeButton != null) {
                spacing * 2
            } else if (positiveButton == null && negativeButton == null) {
                0
            } else {
                spacing
            }
        // With maxWidth 300 the text gets 300 - 156 = 144 px, but never less than minWidth, so a
        // minWidth of 200 gives 200.
        val textMaxWidth = (constraints.maxWidth - occupiedWidth).let {
            if (it < constraints.minWidth) constraints.minWidth else it
        }
        val textMeasurable = measurables.first { it.layoutId == "text" }
        var textPlaceable = textMeasurable.measure(
            constraints.copy(
                maxWidth = textMaxWidth,
                minHeight = 0,
            ),
        )
        // get returns Int.MIN_VALUE when the placeable lacks the alignment line, so text without
        // baselines is rejected.
        val firstBaseline = textPlaceable.get(FirstBaseline)
        if (firstBaseline == Int.MIN_VALUE) {
            throw IllegalArgumentException("No baselines for text")
        }
        val lastBaseline = textPlaceable.get(LastBaseline)
        if (lastBaseline == Int.MIN_VALUE) {
            throw IllegalArgumentException("No baselines for text")
        }
        var textY = topMargin.roundToPx()

        // Returns the textOverlay child, the buttons' y (below it plus the overlay spacing) and
        // the total height, which ends in bottom padding alone when neither button is set.
        fun measureOverlay(): Triple<Placeable, Int, Int> {
            val textOverlayMeasurable = measurables.first { it.layoutId == "textOverlay" }
            val textOverlayPlaceable = textOverlayMeasurable.measure(constraints)
            val overlaySpacing = textOverlaySpacing.roundToPx()
            val buttonY = textY + textOverlayPlaceable.height + overlaySpacing
            val height = (textY + textOverlayPlaceable.height) + if (positiveButton == null && negativeButton == null) {
                bottomPadding.roundToPx()
            } else {
                textActionSpacing.roundToPx() + overlaySpacing + positivePlaceable.height.coerceAtLeast(negativePlaceable.height)
            }
            return Triple(textOverlayPlaceable, buttonY, height)
        }

        val buttonX: Int
        val negativeButtonX: Int
        val buttonsY: Int
        val measureHeight: Int
        // Single-line text shares a row with the buttons; otherwise the overlay text is placed above them.
        if (firstBaseline == lastBaseline) {
            // The negative button touches the right edge and the positive one sits left of it,
            // with a gap only if a negative lambda exists: 300 - 60 = 240, then 240 - 80 - 8 =
            // 152.
            negativeButtonX = constraints.maxWidth - negativePlaceable.width
            buttonX = negativeButtonX - positivePlaceable.width - if (negativeButton == null) 0 else spacing
            buttonsY = if (positiveButton == null && negativeButton == null) 0 else buttonSpacing.roundToPx()
            val textTopPadding = this@ToastBarMeasurePolicy.textTopPadding.roundToPx()
            // Top margin + text + bottom padding + text top padding, raised to the tallest button
            // plus its paddings: 10 + 20 + 12 + 4 = 46 against 6 + 4 + 36 = 46.
            var textHeight = (textY + textPlaceable.height) + bottomPadding.roundToPx() + textTopPadding
            val maxButtonHeight = positivePlaceable.height.coerceAtLeast(negativePlaceable.height)
            val buttonsPadding = if (positiveButton == null && negativeButton == null) {
                0
            } else {
                buttonSpacing.roundToPx() + textActionSpacing.roundToPx()
            }
            val measureH = buttonsPadding + maxButtonHeight
            if (textHeight < measureH) {
                textHeight = measureH
            }
            measureHeight = textHeight
            // Centers the text in the final height, then lifts it by the text top padding: 46 / 2
            // - 20 / 2 - 4 = 9.
            textY = textHeight / 2 - textPlaceable.height / 2 - textTopPadding
        } else {
            // Buttons start at x 0; the negative one moves past the positive one and a gap only
            // when both lambdas are set.
            negativeButtonX = if (positiveButton == null || negativeButton == null) 0 else positivePlaceable.width + spacing
            val (textOverlayPlaceable, textOverlayButtonsY, height) = measureOverlay()
            textPlaceable = textOverlayPlaceable
            buttonsY = textOverlayButtonsY
            measureHeight = height
            buttonX = 0
        }

        val maxWidth = constraints.maxWidth
        // The width reported is always the full maxWidth, with no alignment lines of its own.
        return layout(maxWidth, measureHeight, emptyMap()) {
            textPlaceable.place(0, textY)
            positivePlaceable.place(buttonX, buttonsY)
            negativePlaceable.place(negativeButtonX, buttonsY)
        }
    }
}
