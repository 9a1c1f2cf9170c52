/*
 * Defines the priorities and decodes one from an integer by its place in the enum.
 */
package priority

/** Datatransport's Priority. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

/** Datatransport's PriorityMapping. */
object PriorityCodec {
    /**
     * Maps by ordinal: 0 is DEFAULT, 1 is VERY_LOW and 2 is HIGHEST; a negative value or one above
     * 2 throws IllegalArgumentException.
     */
    @JvmStatic
    fun fromValue(value: Int): Priority =
        Priority.entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
