/*
 * Registers one topic through the manager's topic API; it runs inside a launched coroutine.
 */
package app.notification

class SubscribeTopicCoroutine(
    private val manager: FlutterNotificationManagerImpl,
    private val topic: String
) {
    suspend operator fun invoke() {
        manager.topicInteractor.register(topic)
    }
}
