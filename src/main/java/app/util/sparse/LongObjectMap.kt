package app.util.sparse

/**
 * A container for storing key-value pairs with Long type for keys and Any? type for values.
 */
class LongObjectMap(
    val size: Int,
    val keys: LongArray,
    val values: Array<Any?>
) {
    /**
     * Returns the index of [key] in the [keys] array, or a negative value if the [keys] array
     * does not contain it.
     */
    fun indexOfKey(key: Long): Int {
        if (size == 0) return -1
        if (size == 1) {
            val firstKey = keys[0]
            return when {
                firstKey == key -> 0
                firstKey > key -> -1
                else -> -2
            }
        }

        // Binary search over the first size keys, which must be in ascending order.
        var right = size - 1
        var left = 0
        var middle = 0
        while (left <= right) {
            // ushr keeps the midpoint non-negative even if left + right overflows Int.
            middle = (left + right) ushr 1
            val difference = keys[middle] - key
            when {
                difference < 0 -> left = middle + 1
                difference == 0L -> return middle
                else -> right = middle - 1
            }
        }
        // Encodes the insertion point: keys [10, 20, 30] and key 25 give -(2 + 1) = -3.
        return -(left + 1)
    }

    /**
     * Returns a new map with [key] and [value] added in key order; entries with null values
     * are left out. A key already there takes [value] in its place.
     */
    fun put(key: Long, value: Any?): LongObjectMap {
        val index = indexOfKey(key)
        if (index >= 0) return LongObjectMap(this.size, keys.copyOf(), values.copyOf().also { it[index] = value })
        // The local size shadows the property: it is the old non-null entries plus one. this.size
        // is the old count.
        val size = values.count { it != null } + 1
        val newKeys = LongArray(size)
        val newValues = arrayOfNulls<Any>(size)
        if (size == 1) {
            newKeys[0] = key
            newValues[0] = value
        } else {
            var oldIndex = 0
            var newIndex = 0
            // For example, keys [1, 3, 5] with values [a, null, c] and put(4, x) give keys [1, 4,
            // 5]. The null entry is dropped.
            while (newIndex < size && oldIndex < this.size) {
                val newKey = this.keys[oldIndex]
                val newValue = this.values[oldIndex]
                if (newKey > key) {
                    newKeys[newIndex] = key
                    newValues[newIndex] = value
                    newIndex++
                    break
                }
                if (newValue != null) {
                    newKeys[newIndex] = newKey
                    newValues[newIndex] = newValue
                    newIndex++
                }
                oldIndex++
            }

            // No old key was larger, so the new entry goes last.
            if (oldIndex == this.size) {
                newKeys[size - 1] = key
                newValues[size - 1] = value
            } else {
                while (newIndex < size) {
                    val newKey = this.keys[oldIndex]
                    val newValue = this.values[oldIndex]
                    if (newValue == null) {
                        oldIndex++
                        continue
                    }
                    newKeys[newIndex] = newKey
                    newValues[newIndex] = newValue
                    oldIndex++
                    newIndex++
                }
            }
        }

        return LongObjectMap(size, newKeys, newValues)
    }
}
