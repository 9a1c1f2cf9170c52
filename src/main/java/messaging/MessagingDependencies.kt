/*
 * Lists the two objects the push service needs: where each push is delivered and where each new
 * token goes.
 */
package messaging

import notificationapi.PushForwarder
import notificationapi.TokenListener

/** What the push service takes from the app's component. */
interface MessagingDependencies {
    val pushForwarder: PushForwarder

    val tokenListener: TokenListener
}
