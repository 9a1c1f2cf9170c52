/*
 * Loads the push user and, when it is not null, passes it to the route listener.
 */
package app.freshchat3

class UpdatePushTokenCoroutine(private val startupTask: FreshChatStartupTask) {
    suspend operator fun invoke() {
        startupTask.pushTokenProvider.loadUser()?.let {
            startupTask.freshChatManager.onRouteSelected(it)
        }
    }
}
