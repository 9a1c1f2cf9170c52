/*
 * Declares one method that returns the user-agent string.
 */
package platforminfo

/** Firebase's UserAgentPublisher: the SDKs' user agent. */
fun interface UserAgentPublisher {
    fun getUserAgent(): String
}
