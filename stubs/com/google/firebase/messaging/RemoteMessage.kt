/*
 * Stand-in for firebase-messaging's RemoteMessage: a message as delivered in an intent's extras, its data
 * the entries that are not the service's own ("google.*", "gcm.*", "from", ...), its notification part the
 * "gcm.n.title" / "gcm.n.body" entries.
 */
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {
    val data: Map<String, String> = bundle.keySet()
        .filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in RESERVED }
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
        .toMap()

    val notification: Notification? =
        if (bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body")) {
            Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"))
        } else {
            null
        }

    class Notification(val title: String?, val body: String?)

    private companion object {
        val RESERVED = setOf("from", "collapse_key", "message_type")
    }
}
