package app.bridge

import java.net.URL

/** Datatransport's CctTransportBackend: its read timeout and its JSON encoder. */
class CctTransportBackend(val readTimeout: Int, val dataEncoder: DataEncoder) {
    /** The encoder and its [config]. */
    class DataEncoder(val config: jsonencoder.EncoderConfig)

    /** One upload: where, with which key, what. */
    class HttpRequest(val url: URL, val requestBody: Any, val apiKey: String?)

    /** Its outcome: status, a redirect and how long to wait before the next upload. */
    data class HttpResponse(val code: Int, val redirectUrl: URL?, val nextRequestMillis: Long)
}
