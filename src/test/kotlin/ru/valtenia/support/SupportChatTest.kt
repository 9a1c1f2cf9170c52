/*
 * Checks the bridge between Flutter's freshchat_channel and the chat SDK. Start-up writes the
 * configuration and the push token, and set_user and clear_user identify and forget the user. show
 * opens the conversation list, and a generated restore id is sent to Flutter until Flutter answers
 * "success". Results are read back from the freshchat preferences the Freshchat class writes.
 */
package ru.valtenia.support

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.activity.ChannelListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valtenia.AppTest
import ru.valtenia.TestHost
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.waitUntil
import ru.valtenia.ValteniaApp

@RunWith(RobolectricTestRunner::class)
class SupportChatTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()
    private val chat = app.getSharedPreferences("freshchat", Context.MODE_PRIVATE)
    private val firebase = app.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)

    /**
     * The reply callback is ignored and handling is asynchronous, so each send is followed by a
     * waitUntil.
     */
    private fun fromFlutter(json: String) = dart.send("freshchat_channel", json) {}

    private fun setUser() = fromFlutter(
        """{"type":"set_user","user":{"externalId":"u1","firstName":"Anna","lastName":"Petrova","email":"anna@valtenia.ru"}}""",
    )

    @Test
    fun startUpInitialisesTheChatAndGivesItThePushToken() {
        assertEquals("YOUR_FRESHCHAT_APP_ID", chat.getString("app_id", null))
        assertEquals("msdk.eu.freshchat.com", chat.getString("domain", null))
        waitUntil { chat.getString("push_token", null) != null }
        assertEquals(firebase.getString("token", null), chat.getString("push_token", null))
    }

    @Test
    fun setUserIdentifiesTheUserAndFlutterGetsTheNewRestoreId() {
        // The lambda gives Flutter's reply to each recorded message; "success" tells the app the
        // id was kept.
        val restoreIds = TestHost.record("freshchat_channel") { "success" }
        setUser()
        waitUntil { restoreIds.isNotEmpty() }
        // A user identified without a restore id gets a new one, and that exact id is what Flutter
        // receives.
        assertEquals(Freshchat.getInstance(app).user.restoreId, restoreIds.single())
        assertEquals("u1", chat.getString("external_id", null))
        assertEquals("Anna", chat.getString("first_name", null))
        assertEquals("anna@valtenia.ru", chat.getString("email", null))
    }

    @Test
    fun clearUserResetsTheUser() {
        setUser()
        waitUntil { chat.getString("external_id", null) != null }
        fromFlutter("""{"type":"clear_user"}""")
        waitUntil { chat.getString("external_id", null) == null }
        assertNull(Freshchat.getInstance(app).user.restoreId)
    }

    @Test
    fun showOpensTheConversations() {
        fromFlutter("""{"type":"show"}""")
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ChannelListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun restoreIdIsSentAgainUntilFlutterKeepsItAndThenNotAgain() {
        // Flutter answers "error" to the first restore id, "success" to the second, and null after
        // that.
        val replies = mutableListOf("error", "success")
        val restoreIds = TestHost.record("freshchat_channel") { replies.removeFirstOrNull() }
        setUser()
        waitUntil { restoreIds.size == 1 }
        val generated = LocalBroadcastManager.getInstance(app)
        // Because the first id was refused, this broadcast sends the same id again.
        generated.sendBroadcast(Intent(Freshchat.FRESHCHAT_USER_RESTORE_ID_GENERATED))
        waitUntil { restoreIds.size == 2 }
        // Flutter's "success" reaches the manager on a worker thread.
        Thread.sleep(300)
        TestHost.idle()
        // After "success", a further broadcast must send nothing, so the list stays at two
        // identical ids.
        generated.sendBroadcast(Intent(Freshchat.FRESHCHAT_USER_RESTORE_ID_GENERATED))
        TestHost.idle()
        Thread.sleep(200)
        TestHost.idle()
        assertEquals(2, restoreIds.size)
        assertEquals(restoreIds[0], restoreIds[1])
    }
}
