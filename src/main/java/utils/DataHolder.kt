/*
 * DataHolder pairs a fixed-size array, all null at first, with a kind. toSerializable turns any
 * object into a map of field names to values by reflection.
 */
package utils

import io.sentry.z_2

/** A row of [size] values; [kind] tells how its owner uses it. */
class DataHolder(size: Int, val kind: Int) {
    val values: Array<Any?> = arrayOfNulls(size)

    /** [obj] as something a JSON writer knows: a map of its fields by name. */
    fun toSerializable(@Suppress("UNUSED_PARAMETER") logger: z_2, obj: Any?): Any? {
        if (obj == null) return null
        val fields = LinkedHashMap<String, Any?>()
        // Only fields declared on the object's own class count, not inherited ones. Static fields
        // are skipped, and null input gives null.
        obj.javaClass.declaredFields.filterNot { java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach {
            it.isAccessible = true
            fields[it.name] = it.get(obj)
        }
        return fields
    }
}
