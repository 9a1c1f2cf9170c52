/*
 * Checks the push flow end to end. Messaging intents started on PushMessagingService become
 * notifications on default_channel, and their tap opens NavigationActivity, which forwards the
 * push to Flutter. Dart messages on valtenia_notification schedule notifications, manage topics
 * and reset the token, with results read back from the firebase_messaging preferences. Much of
 * this runs off the test thread, so TestHost.record collects what reaches Flutter and waitUntil
 * polls until a condition holds.
 */
package ru.valtenia.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.component.AppComponentImpl
import app.push.Push
import com.google.firebase.messaging.FirebaseMessaging
import messaging.PushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valtenia.AppTest
import ru.valtenia.TestHost
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.waitUntil
import ru.valtenia.ValteniaApp
import ru.valtenia.navigation.NavigationActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val firebase = app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)

    init {
        // Granted in the constructor, ahead of every test, because posting notifications needs
        // this permission from API 33 on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun deliver(vararg extras: Pair<String, String>) {
        val event = Intent("com.google.firebase.MESSAGING_EVENT")
        extras.forEach { (key, value) -> event.putExtra(key, value) }
        Robolectric.buildService(PushMessagingService::class.java, event).create().startCommand(0, 1)
    }

    @Test
    fun pushIsShownAndItsTapOpensTheAppAndReachesFlutter() {
        val toFlutter = TestHost.record("valtenia_notification")
        deliver("gcm.n.title" to "Sale", "gcm.n.body" to "Today only", "id" to "7", "url" to "https://valtenia.ru")

        // The notification's id is the push's "id" extra, 7.
        val notification = notifications.getNotification(7)
        assertEquals("default_channel", notification.channelId)
        assertEquals("Sale", shadowOf(notification).contentTitle)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NavigationActivity::class.java.name, tap.component!!.className)

        // Keys with the gcm.n. prefix become the title and body, and the remaining extras form
        // data.
        val showPush = """{"push":{"id":"7","title":"Sale","body":"Today only","data":{"id":"7","url":"https://valtenia.ru"}}}"""
        TestHost.idle()
        // Nothing reaches Flutter until NavigationActivity is started with the tap intent.
        assertFalse(showPush in toFlutter)
        Robolectric.buildActivity(NavigationActivity::class.java, tap).setup()
        waitUntil { showPush in toFlutter }
    }

    @Test
    fun scheduledNotificationIsPostedAfterItsDelayAndNotBefore() {
        val looper = shadowOf(Looper.getMainLooper())
        dart.send(
            "valtenia_notification",
            """{"type":"schedule_notification","delay":60000,"push":{"id":"8","title":"Later","body":"b","data":{"url":"u"}}}""",
        ) {}
        // Waits until the schedule sits on the main looper, so idling for the delay advances a
        // real pending task.
        waitUntil { looper.nextScheduledTaskTime > Duration.ZERO }
        // One millisecond short of the 60000 ms delay; the sleep gives off-thread work time to
        // post before the check.
        looper.idleFor(Duration.ofMillis(59_999))
        Thread.sleep(100)
        assertNull(notifications.getNotification(8))

        looper.idleFor(Duration.ofMillis(1))
        waitUntil { notifications.getNotification(8) != null }
        assertEquals("Later", shadowOf(notifications.getNotification(8)).contentTitle)
    }

    @Test
    fun flutterSubscribesAndUnsubscribesTopicsAndResetsTheToken() {
        // The token is stored asynchronously at start-up, so the test waits for it first.
        waitUntil { firebase.getString("token", null) != null }
        val token = firebase.getString("token", null)

        dart.send("valtenia_notification", """{"type":"subscribe_topic","topic":"news"}""") {}
        dart.send("valtenia_notification", """{"type":"subscribe_topic","topic":"sales"}""") {}
        waitUntil { firebase.getStringSet("topics", null) == setOf("news", "sales") }
        dart.send("valtenia_notification", """{"type":"unsubscribe_topic","topic":"news"}""") {}
        waitUntil { firebase.getStringSet("topics", null) == setOf("sales") }

        dart.send("valtenia_notification", """{"type":"reset_token"}""") {}
        waitUntil { firebase.getString("token", null) == null }
        // After a reset, Firebase hands out a different token.
        assertNotEquals(token, FirebaseMessaging.getInstance().token.result)
    }

    @Test
    fun atStartTheChannelExistsAndFlutterGetsTheToken() {
        val toFlutter = TestHost.record("valtenia_notification")
        waitUntil { toFlutter.isNotEmpty() }
        // The first message Flutter gets on the channel is the start-up token as JSON.
        assertEquals("""{"token":"${firebase.getString("token", null)}"}""", toFlutter.first())

        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("default_channel")
        assertEquals("Notifications", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
    }

    @Test
    fun newTokenReachesFlutterAndTheSupportChat() {
        val toFlutter = TestHost.record("valtenia_notification")
        val chat = app.getSharedPreferences("freshchat", Context.MODE_PRIVATE)
        // The start-up token reaches the chat first, so it can't overwrite the new one.
        waitUntil { chat.getString("push_token", null) != null }
        // The NEW_TOKEN intent carries the token in its "token" extra, and the service must pass
        // it to both Flutter and the chat.
        val event = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2")
        Robolectric.buildService(PushMessagingService::class.java, event).create().startCommand(0, 1)
        waitUntil { """{"token":"token-2"}""" in toFlutter }
        assertEquals("token-2", chat.getString("push_token", null))
    }

    @Test
    fun requestCodesPersistAcrossRestartsAndWrapAt100000() {
        deliver("id" to "1")
        // The tap PendingIntent's request code comes from a counter; the first push gets 1.
        assertEquals(1, shadowOf(notifications.getNotification(1).contentIntent).requestCode)

        // A fresh AppComponentImpl reads the stored counter, so it continues at 2 instead of
        // restarting.
        val restarted = AppComponentImpl(app)
        restarted.pushForwarder.onPush(Push("2", "t", "b", emptyMap()))
        assertEquals(2, shadowOf(notifications.getNotification(2).contentIntent).requestCode)

        // The key holds the last code used: 99999 + 1 wraps to 0 at 100000.
        app.getSharedPreferences("valtenia_notification", Context.MODE_PRIVATE).edit()
            .putInt("valtenia_notification_key", 99_999).commit()
        AppComponentImpl(app).pushForwarder.onPush(Push("3", "t", "b", emptyMap()))
        assertEquals(0, shadowOf(notifications.getNotification(3).contentIntent).requestCode)
    }
}
