/*
 * Plugs the app's Gson into Retrofit for request and response bodies. Both methods return a
 * converter for any type, so this factory never declines a type it is asked about.
 */
package app.network.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.gson.GsonRequestBodyConverter
import network.gson.GsonResponseBodyConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Retrofit's JSON converters over the app's [gson], for request and response bodies. */
class AppGsonConverterFactory(private val gson: Gson) : Converter.Factory() {

    /**
     * Resolves a TypeAdapter for the declared type first. getAdapter throws when Gson cannot
     * handle that type.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> = GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    /**
     * The response converter takes the raw Type instead of a resolved adapter.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> = GsonResponseBodyConverter<Any>(gson, type)
}
