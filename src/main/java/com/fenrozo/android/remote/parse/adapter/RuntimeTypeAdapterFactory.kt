/*
 * Gson consults create for each type; this factory answers only for baseType itself. It builds an
 * adapter that reads the label from the type member to choose a registered subtype's delegate, and
 * on write copies the subtype's fields after a leading label member. Every subtype must be
 * registered through registerSubtype.
 */
package com.fenrozo.android.remote.parse.adapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes the subtypes of [baseType] as JSON objects that name their subtype in a [typeFieldName]
 * member ("type" unless given): each subtype is registered with its label.
 */
class RuntimeTypeAdapterFactory<T : Any> @JvmOverloads constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String = "type",
) : TypeAdapterFactory {
    /**
     * Two maps in registration order keep labels and subtypes one-to-one; each pair is entered in
     * both.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(subtype: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // Checked before either map changes, so registering (B, "a") after (A, "a") throws
        // IllegalArgumentException and leaves A in place.
        require(label !in labelToSubtype && subtype !in subtypeToLabel) { "types and labels must be unique" }
        labelToSubtype[label] = subtype
        subtypeToLabel[subtype] = label
        return this
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact raw type matches; returning null lets Gson try its other factories,
        // including for the subtypes themselves.
        if (type.rawType != baseType) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so each subtype gets its ordinary adapter rather
        // than this one again.
        val delegates = labelToSubtype.mapValues { (_, subtype) -> gson.getDelegateAdapter(this, TypeToken.get(subtype)) }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val json = elementAdapter.read(reader)
                // JSON null reads as null; a non-object element throws from asJsonObject.
                if (json == null || json.isJsonNull) return null
                val label = json.asJsonObject.get(typeFieldName)?.asString
                    ?: throw JsonParseException("cannot deserialize $baseType: no member named $typeFieldName")
                val delegate = delegates[label]
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(json) as R
            }

            override fun write(writer: JsonWriter, value: R?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // Looked up by the value's exact class, so an unregistered subclass of a
                // registered subtype throws here.
                val label = subtypeToLabel[value.javaClass]
                    ?: throw JsonParseException("cannot serialize ${value.javaClass.name}; was it registered?")
                @Suppress("UNCHECKED_CAST")
                val delegate = gson.getDelegateAdapter(this@RuntimeTypeAdapterFactory, TypeToken.get(value.javaClass)) as TypeAdapter<Any>
                val fields = delegate.toJsonTree(value).asJsonObject
                // Example: a subtype registered as "circle" with a field radius of 2 writes
                // {"type":"circle","radius":2}, with the label first.
                val out = JsonObject()
                out.addProperty(typeFieldName, label)
                fields.entrySet().forEach { (name, element) -> out.add(name, element) }
                elementAdapter.write(writer, out)
            }
        }.nullSafe()
    }
}
