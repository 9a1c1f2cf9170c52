/*
 * Helpers over Compose's unit classes. Constraints travel as their packed Long and are unpacked
 * only to read maxWidth or maxHeight, or to build a changed copy. e_2 reads a DpOffset's raw dp
 * floats.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i2

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection

/** Constraints (ui.unit); compiled-form code passes them packed in a Long. */
typealias a_2 = Constraints

/** Density. */
typealias b_2 = Density

/** LayoutDirection. */
typealias j_2 = LayoutDirection

/** The packed value of these constraints. */
val Constraints.a: Long get() = value

/** maxWidth of packed constraints. */
fun Constraints.Companion.h(packed: Long): Int = Constraints(packed).maxWidth

/** maxHeight of packed constraints. */
fun Constraints.Companion.g(packed: Long): Int = Constraints(packed).maxHeight

/** copy(minWidth, maxWidth, minHeight, maxHeight) of packed constraints; bit k of [default] keeps value k. */
fun Constraints.Companion.a(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, default: Int): Long {
    // Each bit of default keeps a field from packed instead of taking it from the arguments. For
    // example, default 5 (bits 1 and 4) keeps minWidth and minHeight and takes the new maxWidth
    // and maxHeight.
    val c = Constraints(packed)
    // The copy is repacked through value, so callers keep working with a Long.
    return c.copy(
        minWidth = if (default and 1 != 0) c.minWidth else minWidth,
        maxWidth = if (default and 2 != 0) c.maxWidth else maxWidth,
        minHeight = if (default and 4 != 0) c.minHeight else minHeight,
        maxHeight = if (default and 8 != 0) c.maxHeight else maxHeight,
    ).value
}

/** DpOffset's coordinates, in dp. */
object e_2 {
    /** x. */
    fun a(offset: DpOffset): Float = offset.x.value

    /** y. */
    fun b(offset: DpOffset): Float = offset.y.value
}
