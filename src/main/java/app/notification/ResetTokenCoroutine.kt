/*
 * Resets the token by calling loadToken on the manager's token provider.
 */
package app.notification

class ResetTokenCoroutine(private val manager: FlutterNotificationManagerImpl) {
    suspend operator fun invoke() {
        manager.tokenProvider.loadToken()
    }
}
