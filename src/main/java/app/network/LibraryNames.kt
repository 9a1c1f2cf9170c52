package app.network

import okhttp3.Headers
import retrofit2.HttpException

/** Sets header [name] to [value] alone (OkHttp's Headers.Builder.set under its shrunk name). */
internal fun Headers.Builder.g(name: String, value: String): Headers.Builder = set(name, value)

/** The HTTP status code of the answer (Retrofit's HttpException.code() under its shrunk name). */
internal val HttpException.a: Int
    get() = code()
