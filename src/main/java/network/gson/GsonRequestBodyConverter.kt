/*
 * Retrofit converter that serializes a request object into a UTF-8 JSON request body, using the
 * given Gson instance and type adapter.
 */
package network.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

internal class GsonRequestBodyConverter<T> internal constructor(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
        private val UTF8 = Charset.forName("UTF-8")
    }

    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF8)
        val jsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing flushes the JSON and stream writers into the buffer; reading before this could
        // give truncated or empty JSON.
        jsonWriter.close()
        // readByteString drains the buffer into an immutable copy, which becomes the body with the
        // JSON content type.
        return buffer.readByteString().toRequestBody(
            contentType = MEDIA_TYPE
        )
    }
}
