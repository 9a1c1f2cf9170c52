/*
 * Stand-in for Firebase Cloud Messaging's client (com.google.firebase:firebase-messaging), whose service
 * can't be reached here: the device's token and its subscribed topics are kept in the app's
 * SharedPreferences, and each call returns a task of the served play-services-tasks.
 */
package com.google.firebase.messaging

import android.app.ActivityThread
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {
    private val prefs = context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)

    /** Its application context (the shrunk field d). */
    val d: Context get() = context

    /** blockingGetToken (the shrunk a): waits for the token. */
    fun a(): String = com.google.android.gms.tasks.Tasks.await(token)

    /** The device's token; when it has none, a new one is made and handed to the app's messaging service. */
    val token: Task<String>
        get() {
            val token = prefs.getString(TOKEN, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(TOKEN, it).apply()
                tellNewToken(it)
            }
            // An already completed task, while the real client's token task completes only after
            // the service answers.
            return Tasks.forResult(token)
        }

    /** Forgets the token; the next [token] is a new one. */
    fun deleteToken(): Task<Void?> {
        prefs.edit().remove(TOKEN).apply()
        return Tasks.forResult(null)
    }

    fun subscribeToTopic(topic: String): Task<Void?> = updateTopics { it + topic }

    fun unsubscribeFromTopic(topic: String): Task<Void?> = updateTopics { it - topic }

    @Synchronized
    private fun updateTopics(change: (Set<String>) -> Set<String>): Task<Void?> {
        prefs.edit().putStringSet(TOPICS, change(prefs.getStringSet(TOPICS, emptySet())!!)).apply()
        // Already complete, while the real client's task completes only when the service confirms
        // the topic change.
        return Tasks.forResult(null)
    }

    /** Starts the manifest's messaging service with the new token, as the push service does. */
    private fun tellNewToken(token: String) {
        val event = Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(context.packageName)
        val service = context.packageManager.queryIntentServices(event, 0).firstOrNull()?.serviceInfo ?: return
        context.startService(
            Intent(FirebaseMessagingService.NEW_TOKEN).setClassName(service.packageName, service.name).putExtra("token", token)
        )
    }

    companion object {
        private const val TOKEN = "token"
        private const val TOPICS = "topics"
        private var instance: FirebaseMessaging? = null

        /**
         * Needs no FirebaseApp, while the real getInstance throws when the default FirebaseApp is
         * not initialized.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseMessaging =
            instance?.takeIf { it.context === ActivityThread.currentApplication() }
                ?: FirebaseMessaging(ActivityThread.currentApplication()).also { instance = it }
    }
}
