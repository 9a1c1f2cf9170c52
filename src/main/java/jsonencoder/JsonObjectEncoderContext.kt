/*
 * Writes objects as JSON through Android's JsonWriter. Primitives go out directly, and classes
 * with a value encoder become a string. Any other value is wrapped in an object, and its object
 * encoder, or the fallback, writes the members back through add(name, value). EncoderConfig
 * bundles the same settings.
 */
package jsonencoder

import android.util.JsonWriter
import java.io.Writer

/** Firebase encoders' JSON configuration: encoders by class, the fallback, and whether nulls are left out. */
class EncoderConfig(
    val objectEncoders: Map<Class<*>, (Any, JsonObjectEncoderContext) -> Unit>,
    val valueEncoders: Map<Class<*>, (Any) -> String>,
    val fallbackEncoder: (Any, JsonObjectEncoderContext) -> Unit,
    val ignoreNullValues: Boolean,
)

/** Firebase encoders' JsonValueObjectEncoderContext: writes values as JSON. */
class JsonObjectEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any, JsonObjectEncoderContext) -> Unit>,
    private val valueEncoders: Map<Class<*>, (Any) -> String>,
    private val fallbackEncoder: (Any, JsonObjectEncoderContext) -> Unit,
    private val ignoreNullValues: Boolean,
) {
    val jsonWriter = JsonWriter(writer)

    /** Writes [value] with the encoder of its class. */
    fun add(value: Any?): JsonObjectEncoderContext = apply {
        when {
            value == null -> jsonWriter.nullValue()
            value is Number -> jsonWriter.value(value)
            value is Boolean -> jsonWriter.value(value)
            value is String -> jsonWriter.value(value)
            // Lookup is by exact class, so a subclass of a registered class finds no value encoder
            // and falls through to the object branch.
            valueEncoders[value.javaClass] != null -> jsonWriter.value(valueEncoders.getValue(value.javaClass)(value))
            else -> {
                jsonWriter.beginObject()
                (objectEncoders[value.javaClass] ?: fallbackEncoder)(value, this)
                jsonWriter.endObject()
            }
        }
    }

    /** Writes one member, leaving out nulls when so configured. */
    fun add(name: String, value: Any?): JsonObjectEncoderContext = apply {
        // With ignoreNullValues, a null member writes neither its name nor a value; otherwise it
        // writes the name followed by null.
        if (value == null && ignoreNullValues) return@apply
        jsonWriter.name(name)
        add(value)
    }

    /** Flushes what is written. */
    fun finishNesting() = jsonWriter.flush()
}
