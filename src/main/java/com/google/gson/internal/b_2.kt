package com.google.gson.internal

/** Helpers a shrinker merged under one name; here kotlinx-collections-immutable's index checks. */
object b_2 {
    /** Throws IndexOutOfBoundsException unless [index] is in 0 until [size] (checkElementIndex). */
    fun f(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** Throws unless 0 <= [fromIndex] <= [toIndex] <= [size] (checkRangeIndexes). */
    fun h(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
