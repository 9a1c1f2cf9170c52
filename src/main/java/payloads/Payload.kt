/*
 * Declares a single-method type, usable as a lambda, that yields a payload's bytes.
 */
package payloads

/** A payload to send: its bytes. */
fun interface Payload {
    fun toByteArray(): ByteArray
}
