package app.channel

import kotlinx.coroutines.flow.SharedFlow

interface ResultChannel {
    /**
     * A SharedFlow, so each result reaches every active collector.
     */
    val results: SharedFlow<ChannelAction>

    suspend fun resolveLink(link: String): ChannelResult = setRestoreId(link)

    /** Sends the support chat's restore id to Flutter; Flutter answers "success" when it keeps it. */
    suspend fun setRestoreId(link: String): ChannelResult

    /** Takes a message from Flutter; the answer is sent back to it. */
    fun publishRestoreConfig(message: String): String?
}
