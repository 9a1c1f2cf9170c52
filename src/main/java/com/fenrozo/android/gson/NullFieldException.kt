/*
 * Parse error for a null or missing value in a non-null Kotlin field. It keeps the field name, the
 * field type and the owning class. Equality, hashing and toString all use those three values.
 */
package com.fenrozo.android.gson

import androidx.compose.ui.platform.v_2
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class NullFieldException(
    val fieldName: String,
    fieldType: Class<*>,
    instanceClass: Class<*>
) : JsonParseException(
    "null json field for non-null kotlin " +
        "field $fieldName: ${v_2.v1(fieldType)} in ${v_2.v1(instanceClass)}"
) {
    /**
     * Kept as Type although a Class is passed in, so equality compares the same Class objects.
     */
    val fieldType: Type = fieldType
    val instanceClass: Type? = instanceClass

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NullFieldException) {
            return false
        }
        return fieldName == other.fieldName &&
            fieldType == other.fieldType &&
            instanceClass == other.instanceClass
    }

    override fun hashCode(): Int {
        // Combines the three values with the usual multiplier of 31; a null instanceClass adds 0.
        var result = fieldName.hashCode() * 31
        result = (fieldType.hashCode() + result) * 31
        return result + (instanceClass?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "JsonNullParsingException(fieldName=$fieldName, fieldType=$fieldType, instanceClass=$instanceClass)"
    }
}
