// DispatchedContinuation is internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import alignment.AlignmentLinePadding
import analytics.BundleEventLogger
import android.content.Context
import android.content.res.TypedArray
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.v_2
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import audio.ChannelRemixer
import colorutil.ColorConversions
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.google.gson.internal.ObjectConstructor
import descriptors.TypeParameter
import logging.AppLogger
import projections.ProjectionMarker
import reader.ByteStreamReader
import resources.StyleableAttrs
import services.ServiceMarker
import textstyle.TextAttributes
import trimming.StackTraceTrimmer
import types.Projection
import types.ProjectionVariance
import types.SimpleProjection
import types.TypeAttributeSet
import types.TypeExpression
import types.UpperBoundEraser
import java.io.ByteArrayInputStream
import java.nio.ShortBuffer
import kotlin.coroutines.Continuation
import kotlin.math.max

/**
 * Gathers small implementations of several unrelated interfaces in one class; it has no fields, so
 * no method reads or changes instance state.
 */
class ComposeHelpers() : Lifecycle, StackTraceTrimmer, ChannelRemixer, io.sentry.hints.i_2,
    ObjectConstructor<Any>, BundleEventLogger, ServiceMarker, ProjectionMarker {

    /**
     * The variant argument is discarded, so every instance behaves alike.
     */
    constructor(variant: Int) : this()

    override fun copyBuffer(source: ShortBuffer, destination: ShortBuffer) {
        // Copies all remaining elements of source from their current positions and advances both
        // buffers; java.nio throws BufferOverflowException when destination has too little room.
        destination.put(source)
    }

    override fun addListener(listener: LifecycleListener) {
        // Starts the listener at once and keeps no reference to it, so removeListener has nothing
        // to undo.
        listener.onStart()
    }

    /** Collapses repeated runs of frames, keeping at most ten copies of each run. */
    @Suppress("UNCHECKED_CAST")
    override fun trimRepeatedFrames(trace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Maps each frame to the index where it was last recorded, used to guess a cycle length
        // when that frame recurs.
        val seenAt: java.util.HashMap<StackTraceElement, Int> = java.util.HashMap()
        val out = arrayOfNulls<StackTraceElement>(trace.size)
        var outLen = 0
        var repeatRun = 1

        var i = 0
        while (i < trace.size) {
            val frame = trace[i]
            val prevIdx = seenAt[frame]
            var next = i

            var wasDup = false
            if (prevIdx != null) {
                // A recurrence at i of a frame last seen at prevIdx suggests a cycle of dupLen
                // frames; it counts only if the next dupLen frames equal the previous dupLen.
                val dupLen = i - prevIdx
                // The repeated span must fit inside the trace; otherwise the frame is kept as an
                // ordinary one.
                if (i + dupLen <= trace.size) {
                    var matches = true
                    for (k in 0 until dupLen) {
                        if (trace[prevIdx + k] != trace[i + k]) { matches = false; break }
                    }
                    if (matches) {
                        // Example: twelve identical frames X keep X at index 0, then copy
                        // one-frame spans at i = 1 to 9 while repeatRun climbs to 10, then skip i
                        // = 10 and 11, giving ten frames.
                        if (repeatRun < 10) {
                            // Copy the matched span and bump the run counter.
                            System.arraycopy(trace, i, out, outLen, dupLen)
                            outLen += dupLen
                            repeatRun++
                        }
                        // Continue after the matched span.
                        next = i + dupLen - 1
                        wasDup = true
                    }
                }
            }

            // Any frame that starts no matched span resets the count, so the cap applies only to
            // consecutive repeats.
            if (!wasDup) {
                out[outLen++] = trace[i]
                repeatRun = 1
            }

            // Recording the latest index makes the next cycle length the distance to the nearest
            // earlier occurrence.
            seenAt[frame] = i
            // For a matched span, next holds the span's last index, so adding one resumes just
            // past it.
            i = next + 1
        }

        val trimmed = out.copyOf(outLen)
        // The original array comes back when nothing was dropped.
        return if (trimmed.size < trace.size) trimmed as Array<StackTraceElement> else trace
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    /**
     * Each call returns a new empty TreeMap; keys put into it must be mutually comparable by
     * natural order.
     */
    override fun construct(): Any = java.util.TreeMap<Any, Any>()

    open override fun identity(value: Int): Int {
        return value
    }


    open override fun initLog(bundle: android.os.Bundle?) {
        // The bundle is ignored; the only effect is querying the default logger at level 3.
        AppLogger.DEFAULT.checkLevel(3)
    }

    fun projectOut(
        typeParameter: TypeParameter,
        typeAttr: TypeAttributeSet,
        typeParameterUpperBoundEraser: UpperBoundEraser,
        erasedUpperBound: TypeExpression
    ): Projection {
        // Only erasedUpperBound is used; it is wrapped with OUT variance whatever the other
        // arguments are.
        return SimpleProjection(erasedUpperBound, ProjectionVariance.OUT_VARIANCE)
    }
}

/** Returns 0 when the bytes can't be read. */
fun readFirstInt(payload: ByteArray): Int {
    // Any exception while reading maps to 0, so a failed read can't be told apart from a stored
    // zero.
    return try {
        ByteStreamReader(ByteArrayInputStream(payload)).readInt()
    } catch (e: Exception) {
        0
    }
}

fun withAlignmentLine(
    line: HorizontalAlignmentLine,
    before: Dp = Dp.Unspecified,
    after: Dp = Dp.Unspecified,
): Modifier = AlignmentLinePadding(line, before, after)

/**
 * Measures one child and pads it along one axis so its alignment line lies before from the start
 * edge and after from the end edge, within the constraints; a HorizontalAlignmentLine pads
 * vertically, any other line pads horizontally.
 */
fun placeWithAlignment(
    measureScope: MeasureScope,
    alignmentLine: AlignmentLine,
    before: Dp,
    after: Dp,
    measurable: Measurable,
    constraints: Constraints,
): MeasureResult {
    val isVertical = alignmentLine is HorizontalAlignmentLine
    val placeable =
        measurable.measure(
            if (isVertical) {
                // Dropping the minimum on the padded axis lets the child stay small while the
                // padding makes up the rest.
                constraints.copy(minHeight = 0)
            } else {
                constraints.copy(minWidth = 0)
            }
        )
    // An unspecified alignment line counts as offset 0.
    val linePosition = placeable[alignmentLine]
    val alignmentLineOffset = if (linePosition == AlignmentLine.Unspecified) 0 else linePosition

    val size = when {
        isVertical -> placeable.height
        else -> placeable.width
    }


    val maxSize = when {
        isVertical -> constraints.maxHeight
        else -> constraints.maxWidth
    }

    val beforePx =
        if (before != Dp.Unspecified) with(measureScope) { before.roundToPx() } else 0

    // Worked example with a horizontal line: before 20px, the line at 15px in a 40px-tall child
    // and maxHeight 100 give 20 - 15 = 5, clamped to 0..60, so 5.
    val beforePadding: Int = (beforePx - alignmentLineOffset).coerceIn(0, maxSize - size)

    val afterPx = if (after != Dp.Unspecified) with(measureScope) { after.roundToPx() } else 0

    // Continuing, after 30px gives 30 - 40 + 15 = 5, clamped to 0..55; the upper bound keeps both
    // paddings plus the child within maxSize.
    val afterPadding: Int =
        (afterPx - size + alignmentLineOffset).coerceIn(0, maxSize - size - beforePadding)

    // The cross axis keeps the child's size; the padded axis grows to at least the minimum
    // constraint, so the example height is max(50, minHeight).
    val wrappedWidth =
        if (isVertical) {
            placeable.width
        } else {
            max(
                placeable.width + beforePadding + afterPadding,
                constraints.minWidth,
            )
        }
    val wrappedHeight =
        if (isVertical) {
            max(placeable.height + beforePadding + afterPadding, constraints.minHeight)
        } else {
            placeable.height
        }
    // This wrapper reports no alignment lines to its parent.
    return measureScope.layout(
        width = wrappedWidth,
        height = wrappedHeight,
        alignmentLines = emptyMap()
    ) {
        // Without a before value the child is anchored from the end, so extra space from a larger
        // minimum goes before it and the after padding stays exact.
        val x = when {
            alignmentLine is HorizontalAlignmentLine -> 0
            before != Dp.Unspecified -> beforePadding
            else -> wrappedWidth - afterPadding - placeable.width
        }
        val y = when {
            alignmentLine !is HorizontalAlignmentLine -> 0
            before != Dp.Unspecified -> beforePadding
            else -> wrappedHeight - afterPadding - placeable.height
        }
        // placeRelative mirrors x in right-to-left layouts.
        placeable.placeRelative(x, y)
    }
}

/**
 * Uses the identity hash, not any overridden hashCode; for null it gives 0.
 */
fun Any?.identityHex(): String = Integer.toHexString(System.identityHashCode(this))

infix fun Int.intsEqual(other: Int): Boolean = this == other

/**
 * Codes 1 to 9 have names; 0, negatives and larger values give Invalid.
 */
fun keyboardTypeName(keyboardType: Int): String = when {
    keyboardType intsEqual 1 -> "Text"
    keyboardType intsEqual 2 -> "Ascii"
    keyboardType intsEqual 3 -> "Number"
    keyboardType intsEqual 4 -> "Phone"
    keyboardType intsEqual 5 -> "Uri"
    keyboardType intsEqual 6 -> "Email"
    keyboardType intsEqual 7 -> "Password"
    keyboardType intsEqual 8 -> "NumberPassword"
    keyboardType intsEqual 9 -> "Decimal"
    else -> "Invalid"
}

/** Packs [value] into the high 32 bits of a long, leaving the low half zero. */
fun packWithZero(value: Int): Long = (value.toLong() shl 32) or (0L and 0xffffffffL)

@OptIn(ExperimentalTextApi::class)
fun paintText(canvas: Canvas, textLayoutResult: TextLayoutResult) {
    // Clipping to the layout size is needed only when the text overflows and the overflow mode
    // isn't Visible.
    val needClipping = textLayoutResult.hasVisualOverflow &&
        textLayoutResult.layoutInput.overflow != TextOverflow.Visible
    if (needClipping) {
        val width = textLayoutResult.size.width.toFloat()
        val height = textLayoutResult.size.height.toFloat()
        val bounds = Rect(Offset.Zero, Size(width, height))
        canvas.save()
        canvas.clipRect(bounds)
    }
    // The finally block pairs restore with the earlier save, so the canvas state comes back even
    // if painting throws.
    try {
        val style = textLayoutResult.layoutInput.style
        val brush = style.brush
        // A brush takes precedence over the solid color and is the only path that passes the
        // style's alpha.
        if (brush != null) {
            textLayoutResult.multiParagraph.paint(
                canvas, brush, style.alpha, style.shadow, style.textDecoration
            )
        } else {
            textLayoutResult.multiParagraph.paint(
                canvas, style.color, style.shadow, style.textDecoration
            )
        }
    } finally {
        if (needClipping) {
            canvas.restore()
        }
    }
}

@Composable
fun <T : Any> rememberSaveableValue(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T,
): T {
    // The key comes from the composite key hash in base 36, so the saved entry is tied to this
    // call's position in the composition.
    val key = currentCompositeKeyHash.toString(36)
    @Suppress("UNCHECKED_CAST")
    val valueSaver = saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    // The block runs again whenever inputs change; a restored value is used if the registry still
    // holds one for the key, otherwise init builds a new one.
    val value = remember(*inputs) {
        registry?.consumeRestored(key)?.let { valueSaver.restore(it) } ?: init()
    }
    if (registry != null) {
        // Updated states let the provider, registered once, read the newest saver and value
        // without registering again.
        val saverState = rememberUpdatedState(valueSaver)
        val valueState = rememberUpdatedState(value)
        // Registration is redone when the registry or key changes and removed when the effect
        // leaves the composition.
        DisposableEffect(registry, key) {
            val entry = registry.registerProvider(key) {
                with(saverState.value) {
                    // The scope asks the registry whether each value can be saved.
                    SaverScope { registry.canBeSaved(it) }.save(valueState.value)
                }
            }
            onDispose { entry.unregister() }
        }
    }
    return value
}

fun debugString(continuation: Continuation<*>): String {
    // DispatchedContinuation already has its own descriptive toString.
    if (continuation is kotlinx.coroutines.internal.DispatchedContinuation<*>) {
        return continuation.toString()
    }
    // If toString throws, the class name is used instead.
    return runCatching { "$continuation@${continuation.identityHex()}" }
        .getOrElse { "${continuation.javaClass.name}@${continuation.identityHex()}" }
}
