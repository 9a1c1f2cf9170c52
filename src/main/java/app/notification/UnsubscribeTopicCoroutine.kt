/*
 * Unregisters one topic through the manager's topic API, mirroring SubscribeTopicCoroutine.
 */
package app.notification

class UnsubscribeTopicCoroutine(
    private val manager: FlutterNotificationManagerImpl,
    private val topic: String
) {
    suspend operator fun invoke() {
        manager.topicInteractor.unregister(topic)
    }
}
