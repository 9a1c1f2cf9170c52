/*
 * Turns JSON read from an Android JsonReader into plain Kotlin values, and encodes values back to
 * JSON text. parseRecord and parseItem both call one recursive reader that builds maps, lists,
 * longs, booleans, nulls and strings, and the encoder wraps a value with org.json's
 * JSONObject.wrap.
 */
package reportjson

import android.util.JsonReader
import android.util.JsonToken
import encoding.ReportEncoder
import java.io.IOException

/** Crashlytics' CrashlyticsReportJsonTransform: reads report parts from JSON. */
object ReportJsonParser {
    /** Reads one value from a report's JSON. */
    fun interface ObjectReader {
        @Throws(IOException::class)
        fun readFromJson(reader: JsonReader): Any?
    }

    @JvmField
    val ENCODER = ReportEncoder { org.json.JSONObject.wrap(it).toString() }

    /** A record: its JSON object as a map. */
    @JvmStatic
    fun parseRecord(reader: JsonReader): Any? = read(reader)

    /** An item: its JSON value. */
    @JvmStatic
    fun parseItem(reader: JsonReader): Any? = read(reader)

    /**
     * Looks at the next token and consumes exactly one complete value, nested ones included,
     * leaving the reader just after it.
     */
    private fun read(reader: JsonReader): Any? = when (reader.peek()) {
        // LinkedHashMap keeps keys in document order; a repeated key keeps its last value at the
        // first key's position.
        JsonToken.BEGIN_OBJECT -> LinkedHashMap<String, Any?>().also {
            reader.beginObject()
            while (reader.hasNext()) it[reader.nextName()] = read(reader)
            reader.endObject()
        }
        JsonToken.BEGIN_ARRAY -> ArrayList<Any?>().also {
            reader.beginArray()
            while (reader.hasNext()) it += read(reader)
            reader.endArray()
        }
        // Every number is read as a Long: 3 stays 3, but 1.5 or a value outside Long's range makes
        // nextLong throw NumberFormatException.
        JsonToken.NUMBER -> reader.nextLong()
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> null.also { reader.nextNull() }
        else -> reader.nextString()
    }
}
