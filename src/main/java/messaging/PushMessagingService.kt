/*
 * Bridges Firebase messaging callbacks to app objects: messages become Push values for the
 * forwarder, and new tokens go to the token listener.
 */
package messaging

import androidx.compose.ui.platform.v_2
import app.push.Push
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The app's push service: each push becomes a [Push] for the component's forwarder (title and body from
 * the notification part, else from the data; the id from the data) and each new token goes to its token
 * listener.
 */
class PushMessagingService : FirebaseMessagingService() {
    /**
     * Resolved on first use, not at construction, so nothing is looked up until a push or a token
     * arrives.
     */
    private val dependencies by lazy { v_2.R0(v_2.a1(this), MessagingDependencies::class.java) as MessagingDependencies }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // Example: a data-only message {id: "7", title: "Hi"} gives Push("7", "Hi", null, data),
        // because a missing key reads as null.
        val push = Push(data["id"], message.notification?.title ?: data["title"], message.notification?.body ?: data["body"], data)
        dependencies.pushForwarder.onPush(push)
    }

    override fun onNewToken(token: String) {
        dependencies.tokenListener.onToken(token)
    }
}
