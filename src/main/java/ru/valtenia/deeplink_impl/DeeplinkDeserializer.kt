/*
 * Gson deserializer that reads a JSON string as a Uri and picks a parser by the Uri's host plus
 * path. When no parser is registered under that key it falls back to NoMatchLink.
 */
package ru.valtenia.deeplink_impl

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.deeplink4.DeeplinkParser
import app.deeplink4.NoMatchLink
import java.lang.reflect.Type
import app.model2.ParcelableMarker

class DeeplinkDeserializer (
    private val parsers: Map<String, DeeplinkParser<out ParcelableMarker>>
) : JsonDeserializer<ParcelableMarker> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ParcelableMarker {
        val uri = Uri.parse(json.asString)
        val key = "${uri.host}${uri.path}"
        val parser = parsers[key]

        // Exceptions thrown by a matched parser, such as a missing query, propagate to Gson.
        return parser?.parse(uri) ?: NoMatchLink(uri)
    }
}
