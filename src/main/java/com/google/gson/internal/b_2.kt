/*
 * Groups a Compose helper that wraps a modifier's materializer with two index checks that throw
 * before a bad index or range is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.gson.internal

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

/** Helpers a shrinker merged under one name; here the Compose layout ones and kotlinx-collections-immutable's index checks. */
object b_2 {
    /** materializerOf(modifier): sets the layout node's materialized modifier. */
    fun l(modifier: Modifier?): p0.a_2 = p0.a_2.of(materializerOf(modifier ?: Modifier) as ComposableLambda)

    /** Throws IndexOutOfBoundsException unless [index] is in 0 until [size] (checkElementIndex). */
    fun f(index: Int, size: Int) {
        // Example: f(3, 3) throws, since the valid indexes for size 3 are 0 to 2.
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** Throws unless 0 <= [fromIndex] <= [toIndex] <= [size] (checkRangeIndexes). */
    fun h(fromIndex: Int, toIndex: Int, size: Int) {
        // Bounds are checked first, so h(-1, -2, 5) throws IndexOutOfBoundsException, not
        // IllegalArgumentException; h(2, 1, 5) passes this check and fails on the next line.
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
