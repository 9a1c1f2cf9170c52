/*
 * Routes one message's lines to a receiver. The static a only calls that receiver's onMessage, so
 * subclasses decide all handling.
 */
package com.google.android.exoplayer2.source.rtsp

/** RTSP's message channel under its shrunk name. */
object d_2 {
    /** Its receiver: [a] hands it the lines of one message. */
    abstract class b_2 {
        abstract fun onMessage(lines: List<String>)

        companion object {
            fun a(receiver: b_2, lines: List<String>) = receiver.onMessage(lines)
        }
    }
}
