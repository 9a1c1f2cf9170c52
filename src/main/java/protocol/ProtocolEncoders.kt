/*
 * Defines a stream encoder that writes a Payload's bytes.
 */
package protocol

import encoders.StreamEncoder
import payloads.Payload

/** The protocol encoders: [STREAM_ENCODER] writes a payload's bytes. */
object ProtocolEncoders {
    /**
     * The value must be a Payload, or the cast throws ClassCastException.
     */
    @JvmField
    val STREAM_ENCODER = StreamEncoder { value, stream -> stream.write((value as Payload).toByteArray()) }
}
