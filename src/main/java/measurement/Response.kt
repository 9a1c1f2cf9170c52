/*
 * Two callback contracts for an upload's answer, sharing the same five nullable parameters: one
 * logs the answer, the other handles it.
 */
package measurement

/** Receives the answer of a measurement upload. */
interface ResponseCallback {
    fun log(str: String?, i: Int, th: Throwable?, bytes: ByteArray?, map: Map<String?, Any?>?)
}

/** Handles the answer of a measurement upload. */
interface ResponseHandler {
    fun handleResponse(str: String?, i: Int, th: Throwable?, bytes: ByteArray?, map: Map<String?, Any?>?)
}
