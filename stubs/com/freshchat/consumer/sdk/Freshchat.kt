/*
 * Stand-in for the Freshchat Android SDK's Freshchat (com.github.freshworks:freshchat-android, not served
 * here): the configuration and the user are kept in the app's SharedPreferences; a user identified
 * without a restore id gets one, announced by the SDK's local broadcast; the conversations open the
 * SDK's screen.
 */
package com.freshchat.consumer.sdk

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.freshchat.consumer.sdk.activity.ChannelListActivity
import java.util.UUID

class Freshchat private constructor(private val context: Context) {
    private val prefs = prefs(context)

    fun init(config: FreshchatConfig) {
        prefs.edit().putString("app_id", config.appId).putString("app_key", config.appKey)
            .putString("domain", config.domain).apply()
    }

    fun setNotificationConfig(config: FreshchatNotificationConfig) {
        prefs.edit().putBoolean("notification_interception", config.notificationInterceptionEnabled).apply()
    }

    /** Makes [externalId] the user; without [restoreId] the user gets a new one, announced by broadcast. */
    fun identifyUser(externalId: String, restoreId: String?) {
        prefs.edit().putString("external_id", externalId).putString("restore_id", restoreId ?: UUID.randomUUID().toString()).apply()
        // The Freshchat SDK gets a restore id from its server and announces it later. This stub
        // makes the id on the spot and sends the broadcast during the call.
        if (restoreId == null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(FRESHCHAT_USER_RESTORE_ID_GENERATED))
        }
    }

    val user: FreshchatUser
        get() = FreshchatUser(
            prefs.getString("restore_id", null),
            prefs.getString("first_name", null),
            prefs.getString("last_name", null),
            prefs.getString("email", null),
        )

    fun setUser(user: FreshchatUser) {
        prefs.edit().putString("first_name", user.firstName).putString("last_name", user.lastName)
            .putString("email", user.email).apply()
    }

    fun setPushRegistrationToken(token: String) {
        prefs.edit().putString("push_token", token).apply()
    }

    companion object {
        const val FRESHCHAT_USER_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated"
        private val USER_KEYS = listOf("external_id", "restore_id", "first_name", "last_name", "email")
        private var instance: Freshchat? = null

        private fun prefs(context: Context) = context.getSharedPreferences("freshchat", Context.MODE_PRIVATE)

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Freshchat {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: Freshchat(app).also { instance = it }
        }

        /** Forgets the user. */
        @JvmStatic
        fun resetUser(context: Context) {
            prefs(context).edit().apply { USER_KEYS.forEach { remove(it) } }.apply()
        }

        @JvmStatic
        fun showConversations(context: Context) {
            context.startActivity(Intent(context, ChannelListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
