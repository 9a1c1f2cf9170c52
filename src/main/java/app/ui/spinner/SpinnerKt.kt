/*
 * Draws an endlessly spinning indeterminate progress arc. Spinner sizes the canvas from a
 * SpinnerStyle; SpinnerArc drives five values from one infinite transition, a slow base rotation,
 * a stepped offset, and a head and tail that grow then shrink the arc, and combines them each
 * frame into the arc's start and sweep.
 */
package app.ui.spinner

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.freshchat.ColorPair
import kotlin.math.abs

@Composable
internal fun Spinner(style: SpinnerStyle, modifier: Modifier = Modifier) {
    SpinnerArc(
        modifier = modifier.size(style.size),
        tintColor = style.tintColor,
        strokeWidth = style.lineThickness
    )
}

@Composable
private fun SpinnerArc(
    modifier: Modifier = Modifier,
    tintColor: ColorPair = ColorPair.Default,
    strokeWidth: Dp = 2.dp,
    cap: StrokeCap = StrokeCap.Round,
    easing: Easing = FastOutSlowInEasing
) {
    val stroke = with(LocalDensity.current) {
        Stroke(width = strokeWidth.toPx(), cap = cap)
    }
    val transition = rememberInfiniteTransition()
    // One grow-and-shrink cycle lasts 1332 ms; the head moves in the first 666 ms, the tail in the
    // second.
    val rotationDuration = 1332
    val headAndTailDuration = 666
    val jumpRotationAngle = 290f
    // Extra angle added per rotation step so each cycle starts further along the circle
    val rotationAngleOffset = 576f % 360
    // Steps through 0 to 4, one step per 1332 ms cycle, shifting each cycle's starting point by
    // the 216-degree offset.
    val rotation by transition.animateValue(
        initialValue = 0,
        targetValue = 5,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = rotationDuration * 5, easing = LinearEasing)
        )
    )

    val baseRotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 286f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = rotationDuration, easing = LinearEasing)
        )
    )

    // Head: eases from 0 to 290 degrees during the first half of the cycle, then holds.
    val endAngle by transition.animateFloat(
        initialValue = 0f,
        targetValue = jumpRotationAngle,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = rotationDuration
                0f at 0 with easing
                jumpRotationAngle at headAndTailDuration
            }
        )
    )

    // Tail: holds at 0 for the first half, then eases up to 290, meeting the head.
    val startAngle by transition.animateFloat(
        initialValue = 0f,
        targetValue = jumpRotationAngle,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = rotationDuration
                0f at headAndTailDuration with easing
                jumpRotationAngle at durationMillis
            }
        )
    )
    val arcColor = tintColor.resolve()
    Canvas(modifier.progressSemantics()) {
        // Rotation values 0, 1, 2, 3, 4 give offsets 0, 216, 72, 288, 144 degrees.
        val rotationOffset = rotation * rotationAngleOffset % 360
        // The stroke is centered on the path, so insetting by half its width keeps it inside the
        // canvas.
        val inset = stroke.width / 2
        val diameter = size.minDimension - stroke.width
        // The -90 moves the start from three o'clock to the top; the 0.1 sweep floor keeps a dot
        // visible when head and tail meet.
        drawArc(
            color = arcColor,
            startAngle = baseRotation + (-90 + rotationOffset) + startAngle,
            sweepAngle = maxOf(abs(endAngle - startAngle), 0.1f),
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(diameter, diameter),
            style = stroke
        )
    }
}
