package app.channel

import kotlinx.coroutines.flow.SharedFlow

interface ResultChannel {
    /**
     * A SharedFlow, so each result reaches every active collector.
     */
    val results: SharedFlow<ChannelResult>

    suspend fun resolveLink(link: String): ChannelResult
}
