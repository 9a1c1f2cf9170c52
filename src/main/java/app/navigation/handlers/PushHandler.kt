/*
 * Contract for reacting to an incoming push message.
 */
package app.navigation.handlers

import app.push.Push

internal interface PushHandler {

    fun handlePush(push: Push)
}
