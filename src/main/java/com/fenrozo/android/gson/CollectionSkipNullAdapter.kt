/*
 * Reads a JSON array into an ArrayList and drops each element that the element adapter reads as
 * null. Writing passes straight through to the wrapped collection adapter.
 */
package com.fenrozo.android.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class CollectionSkipNullAdapter<E>(
    val collectionAdapter: TypeAdapter<Collection<E>>,
    val elementAdapter: TypeAdapter<E>)
    : TypeAdapter<Any?>() {
    override fun read(jsonReader: JsonReader): Any? {
        return if (jsonReader.peek() === JsonToken.NULL) {
            jsonReader.nextNull()
            null
        } else {
            val collection = ArrayList<E>()
            // Any token other than null or an array, such as an object or a string, fails here
            // rather than being coerced.
            if (jsonReader.peek() !== JsonToken.BEGIN_ARRAY) {
                throw IllegalStateException(
                    "Expected ${JsonToken.BEGIN_ARRAY} but was ${jsonReader.peek()} at $jsonReader")
            }
            jsonReader.beginArray()

            while (jsonReader.hasNext()) {
                val instance = elementAdapter.read(jsonReader)
                // Null elements are dropped, so an array of three elements whose middle one reads
                // as null yields a two-element list.
                if (instance != null) {
                    collection.add(instance)
                }
            }
            jsonReader.endArray()
            collection
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        collectionAdapter.write(out, (value as Collection<E>?))
    }
}
