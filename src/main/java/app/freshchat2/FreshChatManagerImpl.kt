/*
 * Connects the Flutter channel with the Freshchat SDK. initManager collects channel actions and
 * applies each one to the SDK. remoteUpdateRestoredId sends the SDK user's restore id back to
 * Flutter. lastRestoreId is state shared by both paths: it is set after an idle send result and
 * cleared by ClearUser.
 */
package app.freshchat2

import android.app.Application
import app.channel.ChannelAction
import app.channel.ChannelResult
import app.channel.FreshChatAction
import app.channel.ResultChannel
import app.freshchat.FreshChatManager
import com.freshchat.consumer.sdk.Freshchat
import common.DispatchersFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FreshChatManagerImpl(
    private val application: Application,
    private val flutterChannel: ResultChannel,
    private val dispatchersFactory: DispatchersFactory
) : FreshChatManager {
    private val scope: CoroutineScope = CoroutineScope(dispatchersFactory.scopeDispatcher())

    private val freshchat: Freshchat = Freshchat.getInstance(application)
    private var lastRestoreId: String? = null

    override fun initManager() {
        // Actions are only handled after this call, by a collector running in scope on the scope
        // dispatcher.
        scope.launch {
            flutterChannel.actions.collect(::handleFlutterAction)
        }
    }

    /**
     * Applies an action sent from the Flutter side to the Freshchat SDK.
     */
    private fun handleFlutterAction(action: FreshChatAction) {
        when (action) {
            is ChannelAction.ShowConversations -> Freshchat.showConversations(application)
            is ChannelAction.UpdateUserAction -> {
                val chatUser = action.user
                // The user is identified first; then the SDK's current user object gets the names
                // and email and is written back with setUser.
                freshchat.identifyUser(
                    chatUser.externalId,
                    chatUser.restoreId
                )

                freshchat.user.run {
                    setFirstName(chatUser.firstName)
                    setLastName(chatUser.lastName)
                    setEmail(chatUser.email)

                    freshchat.setUser(this)
                }
            }
            is ChannelAction.ClearUser -> {
                Freshchat.resetUser(application)
                // Clearing this lets the next restore id be sent even if it equals the old one.
                lastRestoreId = null
            }
        }
    }

    /**
     * Sends a new restore id to Flutter and remembers it after a [ChannelResult.ChannelIdle] result.
     */
    override fun remoteUpdateRestoredId() {
        val restoreId = freshchat.user.restoreId
        // Skips null ids and ids already sent. For example, with lastRestoreId "a", a current id
        // "a" sends nothing, but "b" is sent.
        if (restoreId != null && restoreId != lastRestoreId) {
            scope.launch(dispatchersFactory.workDispatcher()) {
                val result = flutterChannel.setRestoreId(restoreId)

                // Any other result leaves lastRestoreId unchanged, so a later call sends the id
                // again.
                if(result is ChannelResult.ChannelIdle) {
                    lastRestoreId = restoreId
                }
            }
        }
    }

    override fun onRouteSelected(token: String) {
        freshchat.setPushRegistrationToken(token)
    }
}
