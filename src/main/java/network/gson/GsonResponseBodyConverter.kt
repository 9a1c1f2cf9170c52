/*
 * Converts each response body into the target type with Gson and closes the body afterwards.
 */
package network.gson

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

/**
 * Reads a JSON body into [type] with the given Gson. Whatever makes the body unreadable, malformed JSON
 * included, ends as Gson's JsonParseException.
 */
internal class GsonResponseBodyConverter<T> internal constructor(
    private val gson: Gson,
    private val type: Type
) : Converter<ResponseBody, T> {

    /**
     * use closes the body whether parsing succeeds or throws; an empty body is at end of input,
     * for which Gson returns null.
     */
    override fun convert(value: ResponseBody): T? = value.use { gson.fromJson(it.charStream(), type) }
}
