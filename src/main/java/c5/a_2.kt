/*
 * Declares one abstract method taking a string message; subclasses supply its body.
 */
package c5

/** androidx.webkit's JavaScriptReplyProxy: answers a page that posted a message. */
abstract class a_2 {
    abstract fun postMessage(message: String)
}
