/*
 * Gson deserializer for List types that reads a JSON array through the context element by element
 * and drops elements that deserialize to null. A value that is not an array yields null instead of
 * a list.
 */
package com.fenrozo.android.gson

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ListTypeAdapter : JsonDeserializer<List<*>> {

    override fun deserialize(json: JsonElement,
                   type: Type,
                   context: JsonDeserializationContext): List<*>? {
        return readList(json, type, context)
    }

    private companion object {
        private fun readList(json: JsonElement, type: Type, context: JsonDeserializationContext): List<*>? {
            if (json is JsonArray) {
                // The element type is the first type argument; a wildcard such as ? extends Foo is
                // retried with its upper bound, and any other Type, like a raw List class, returns
                // null.
                val typeArg = when (type) {
                    is ParameterizedType -> type.actualTypeArguments[0]
                    is WildcardType -> return readList(json, type.upperBounds[0], context)
                    else -> return null
                }

                val list = mutableListOf<Any>()
                json.forEach { element ->
                    val value = context.deserialize<Any?>(element, typeArg)
                    // Null results are skipped, so ["a", null] reads as a one-element list.
                    if (value != null) {
                        list.add(value)
                    }
                }

                return list
            } else return null
        }
    }

}
