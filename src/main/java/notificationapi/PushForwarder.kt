/*
 * Declares a single callback that receives each incoming push.
 */
package notificationapi

import app.push.Push

/** Takes each push that arrives from the push service. */
interface PushForwarder {
    fun onPush(push: Push)
}
