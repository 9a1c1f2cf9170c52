/*
 * Collects helpers for dates, JSON defaults, Compose sizes and files. E formats in UTC with
 * Locale.ROOT and builds a new SimpleDateFormat on each call. s picks an empty value by testing in
 * order: exact string and boxed classes, then collection and map types that ArrayList,
 * LinkedHashSet or LinkedHashMap can fill, then arrays and enums. Last comes a no-argument
 * constructor made accessible; the result is null when that constructor is missing or throws.
 * Primitive classes such as int.class match none of the checks and end as null.
 */
package androidx.fragment.app

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A helper group that a shrinker merged under one short name. */
object r0_2 {
    /** [date] as an ISO-8601 UTC timestamp with milliseconds. */
    @JvmStatic
    fun E(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(date)

    /** The empty value of [type] for a missing non-null JSON field: "", zero, false, an empty collection or map,
     * the first enum constant, or a new instance; null when there is none. */
    @JvmStatic
    fun s(type: Class<*>): Any? = when {
        // Any has no single empty value, so it stays null instead of reaching the constructor
        // fallback, which would otherwise build a bare Object.
        type == Any::class.java -> null
        type == String::class.java || type == CharSequence::class.java -> ""
        type == java.lang.Boolean::class.java -> false
        type == java.lang.Integer::class.java -> 0
        type == java.lang.Long::class.java -> 0L
        type == java.lang.Double::class.java -> 0.0
        type == java.lang.Float::class.java -> 0f
        type == java.lang.Short::class.java -> 0.toShort()
        type == java.lang.Byte::class.java -> 0.toByte()
        // isAssignableFrom gives an ArrayList to a declared List, Collection or Iterable. A Set
        // does not match here and gets the LinkedHashSet below.
        type.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any>()
        type.isAssignableFrom(LinkedHashSet::class.java) -> LinkedHashSet<Any>()
        // Map and MutableMap get a LinkedHashMap, which keeps insertion order.
        type.isAssignableFrom(LinkedHashMap::class.java) -> LinkedHashMap<Any, Any>()
        // An array type gets an empty array of its component type, so String[] gives a zero-length
        // String[].
        type.isArray -> java.lang.reflect.Array.newInstance(type.componentType, 0)
        // Returns the first declared constant; an enum with no constants gives null.
        type.isEnum -> type.enumConstants.firstOrNull()
        else -> runCatching { type.getDeclaredConstructor().apply { isAccessible = true }.newInstance() }.getOrNull()
    }

    /** DpOffset(x, y). */
    fun a(x: Dp, y: Dp): DpOffset = DpOffset(x, y)

    /** DpSize(width, height). */
    fun b(width: Dp, height: Dp): DpSize = DpSize(width, height)

    /** File.readBytes. */
    fun V(file: java.io.File): ByteArray = file.readBytes()
}
