package app.channel

/**
 * Either idle, or an error whose message may be null.
 */
sealed interface ChannelResult {
    object ChannelIdle : ChannelResult

    data class Error(
        val message: String?
    ) : ChannelResult

    companion object {
        /** The error result under its other name. */
        fun ChannelError(message: String?): ChannelResult = Error(message)
    }
}
