/*
 * Ignores the intent and, on every broadcast, asks the Freshchat manager to push a changed restore
 * id to Flutter.
 */
package app.freshchat2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.freshchat.FreshChatManager

class FreshChatReceiver(private val freshChatManager: FreshChatManager) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        freshChatManager.remoteUpdateRestoredId()
    }
}
