/*
 * Subscribes the app instance to a Firebase Messaging topic by name, or unsubscribes it,
 * suspending until the task settles. Both methods map outcomes the same way: success yields
 * EmptyPushConfig, failure yields a RegisterError with the exception, and cancellation yields a
 * RegisterError with null.
 */
package messaging

import app.push.EmptyPushConfig
import app.push.PushTokenApi
import app.push.RegisterError
import app.push.RegisterResult
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TopicManager : PushTokenApi {
    override suspend fun register(topic: String): RegisterResult =
        suspendCoroutine { cont ->
            FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnSuccessListener {
                    // The task's result is Void, so success is reported with the shared
                    // EmptyPushConfig.
                    cont.resume(EmptyPushConfig)
                }
                .addOnFailureListener { error ->
                    cont.resume(RegisterError(error))
                }
                .addOnCanceledListener {
                    cont.resume(RegisterError(null))
                }
        }

    override suspend fun unregister(topic: String): RegisterResult =
        suspendCoroutine { cont ->
            FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(topic)
                .addOnSuccessListener {
                    // Unsubscribing reports success with the same EmptyPushConfig as register.
                    cont.resume(EmptyPushConfig)
                }
                .addOnFailureListener { error ->
                    cont.resume(RegisterError(error))
                }
                .addOnCanceledListener {
                    cont.resume(RegisterError(null))
                }
        }
}
