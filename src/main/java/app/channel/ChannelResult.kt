/*
 * Result of a channel call: either idle, or an error with an optional message.
 */
package app.channel

sealed interface ChannelResult {
    object ChannelIdle : ChannelResult

    data class Error(
        val message: String?
    ) : ChannelResult
}
