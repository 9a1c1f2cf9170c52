/*
 * Contract for returning a string result tagged with its request id.
 */
package app.navigation.handlers

internal interface ResultSender {

    fun sendResult(result: String, requestId: String)
}
