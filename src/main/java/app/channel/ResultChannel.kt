package app.channel

import kotlinx.coroutines.flow.SharedFlow

interface ResultChannel {
    /**
     * A SharedFlow, so each action reaches every active collector.
     */
    val actions: SharedFlow<ChannelAction>

    /** Sends the support chat's restore id to Flutter; Flutter answers "success" when it keeps it. */
    suspend fun setRestoreId(restoreId: String): ChannelResult

    /** Takes a message from Flutter; the answer is sent back to it. */
    fun publishAction(message: String): String?
}
