/*
 * Turns Firebase Messaging tasks into suspend functions that resume once the task settles.
 * loadToken deletes the current registration token and reports success or a LoadError. loadUser
 * fetches the current token and yields null on failure or cancellation.
 */
package messaging

import app.push.DefaultPushState
import app.push.LoadError
import app.push.PushResult
import app.push.PushUserApi
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TokenManager : PushUserApi {
    override suspend fun loadToken(): PushResult = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance()
            .deleteToken()
            .addOnCompleteListener { task ->
                // Failure and cancellation are reported by their own listeners
                if (task.isSuccessful) {
                    // Each outcome resumes the continuation from one listener only, since a second
                    // resume would throw.
                    continuation.resume(DefaultPushState)
                }
            }
            .addOnCanceledListener {
                // Cancellation carries no exception, so the error holds null.
                continuation.resume(LoadError(null))
            }
            .addOnFailureListener { e ->
                continuation.resume(LoadError(e))
            }
    }

    override suspend fun loadUser(): String? = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance()
            .token
            .addOnSuccessListener { token -> continuation.resume(token) }
            .addOnCanceledListener { continuation.resume(null) }
            .addOnFailureListener { continuation.resume(null) }
    }
}
