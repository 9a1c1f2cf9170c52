/*
 * Describes topic changes as operation and topic pairs; for example, TopicChange("S", "news")
 * subscribes to news.
 */
package messaging

import tasks.TaskResult

/** Firebase messaging's GmsRpc. */
interface RegistrationRpc

/** A topic operation: "S" subscribes, "U" unsubscribes. */
data class TopicChange(val operation: String, val topic: String)

/** Firebase messaging's TopicsSubscriber: queues topic changes and syncs them. */
interface TopicSyncer {
    fun schedule(change: TopicChange): TaskResult

    fun syncIfNeeded()
}
