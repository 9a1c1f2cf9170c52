/*
 * Runs NavigationActivity with the Dart side played by the test host. It checks the first Flutter
 * page, the launch link and recreation, native screens opened by Flutter links, and the stack
 * channel messages that push, replace, pop and clear pages. start builds the activity with an
 * optional launch intent and waits for its first fragment. fromFlutter sends a message and idles
 * the host, so its effects apply before the next step. The fragment list mirrors the screen stack,
 * with the bottom first and the top last.
 */
package ru.valtenia

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import demo.ui.DemoFragment
import flutter2.FlutterPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.record
import ru.valtenia.TestHost.waitUntil
import ru.valtenia.navigation.NavigationActivity

/** NavigationActivity with the Dart side played here: first screen, the stack channel, links and results. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest : AppTest() {
    private val toFlutter = record("valtenia_navigation_intent_channel")
    private val lifecycle = record("flutter/lifecycle")
    private lateinit var controller: ActivityController<NavigationActivity>
    private val activity get() = controller.get()
    private val fragments get() = activity.supportFragmentManager.fragments

    private fun start(intent: Intent? = null) {
        controller = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup()
        waitUntil { fragments.isNotEmpty() }
    }

    private fun fromFlutter(channel: String, json: String) {
        dart.send(channel, json)
        TestHost.idle()
    }

    private fun openFromFlutter(link: String, requestId: String?) = fromFlutter(
        "valtenia_navigation_intent_channel",
        """{"type":"flutter_intent","deeplink":"$link","requestId":${requestId?.let { "\"$it\"" }},"clearStack":false}""",
    )

    private inline fun <reified T : Fragment> awaitTop(): T {
        waitUntil { fragments.lastOrNull() is T }
        return fragments.last() as T
    }

    @Test
    fun firstScreenIsTheFlutterRootPageAndAsksForNotifications() {
        start()
        val page = awaitTop<FlutterPageFragment>()
        assertEquals("app.example://1/root/show", page.requireArguments().getString("deeplink_key"))
        waitUntil { toFlutter.isNotEmpty() }
        assertEquals("""{"deeplink":"app.example://1/root/show"}""", toFlutter.single())
        // Exactly one permission is requested at start, and it is the notification permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        var route: String? = "none"
        dart.send("valtenia_start_up_channel", "init_route_request") { route = it }
        waitUntil { route != "none" }
        // With no route given, the start-up channel answers with null; the none sentinel tells
        // that apart from no answer yet.
        assertEquals(null, route)
    }

    @Test
    fun recreationDispatchesTheLaunchIntentOnce() {
        val appLinks = record("valtenia_app_link_channel")
        start(Intent(Intent.ACTION_VIEW, Uri.parse("ru.valtenia://1/promo/show")))
        waitUntil { appLinks.isNotEmpty() }
        assertEquals("""{"link":"ru.valtenia://1/promo/show"}""", appLinks.single())

        controller.recreate()
        waitUntil { fragments.isNotEmpty() }
        // The short sleep and idle give a second dispatch time to arrive before the count is
        // checked.
        Thread.sleep(100)
        TestHost.idle()
        assertEquals(1, appLinks.size)
        assertEquals(1, fragments.size)
        // The recreated activity does not ask for the permission again.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun nativeScreenOverFlutterClosesWithBackAndTheFlutterPageResumes() {
        start()
        awaitTop<FlutterPageFragment>()
        // Cleared so that only the lifecycle events after the native screen opens are seen.
        lifecycle.clear()
        openFromFlutter("com.example.app://1/demo/show?title=Hello", "r1")
        val demo = awaitTop<DemoFragment>()
        assertEquals("Hello", demo.requireView().findViewById<TextView>(ru.valtenia.R.id.title).text.toString())

        activity.onBackPressed()
        awaitTop<FlutterPageFragment>()
        assertEquals(1, fragments.size)
        waitUntil { lifecycle.isNotEmpty() }
        // Closing the native screen sends the resumed state to the Flutter lifecycle channel.
        assertEquals("AppLifecycleState.resumed", lifecycle.last())

        // Nothing native is left: back finishes the activity.
        activity.onBackPressed()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun linkWithoutItsRequiredQueryOpensNothing() {
        start()
        awaitTop<FlutterPageFragment>()
        // The first link lacks the title query, so no screen opens. The second link shows this by
        // being the only screen on top of the root, two fragments in all.
        openFromFlutter("com.example.app://1/demo/show", "r1")
        openFromFlutter("com.example.app://1/demo/show?title=After", "r2")
        val demo = awaitTop<DemoFragment>()
        assertEquals("After", demo.requireView().findViewById<TextView>(ru.valtenia.R.id.title).text.toString())
        assertEquals(2, fragments.size)
    }

    @Test
    fun stackChannelResultReachesTheNativeScreenAndClearStackKeepsTheBottom() {
        start()
        awaitTop<FlutterPageFragment>()
        openFromFlutter("com.example.app://1/demo/show?title=One", "r1")
        val demo = awaitTop<DemoFragment>()
        // A result_screen message delivers its data to the open demo screen, which then shows 42.
        fromFlutter("valtenia_stack_channel", """{"type":"result_screen","result":{"tag":"flutter_demo_screen_result_key","data":"42"}}""")
        waitUntil { demo.resultTextView.text.toString() == "42" }

        openFromFlutter("com.example.app://1/demo/show?title=Two", "r2")
        waitUntil { fragments.size == 3 }
        fromFlutter("valtenia_stack_channel", """{"type":"clear_stack"}""")
        // clear_stack removes everything above the bottom Flutter page, here both demo screens.
        waitUntil { fragments.size == 1 }
        assertTrue(fragments.single() is FlutterPageFragment)
    }

    @Test
    fun flutterPopOfItsLastRoutePopsTheFlutterPage() {
        start()
        awaitTop<FlutterPageFragment>()
        // Opens a second Flutter page whose uri query carries a percent-encoded link; there is no
        // request id, so it is written as null.
        openFromFlutter("com.example.app://1/flutter/show?uri=ru.valtenia%3A%2F%2F1%2Fdashboard%2Fshow", null)
        waitUntil { fragments.size == 2 }
        fromFlutter("valtenia_stack_channel", """{"type":"push_screen","routeName":"/a","screenId":"1"}""")
        fromFlutter("valtenia_stack_channel", """{"type":"replace_screen","oldRouteName":"/a","newRouteName":"/b","oldScreenId":"1","newScreenId":"2"}""")
        // Route /a was already replaced by /b, so popping it does not pop the page; the sleep and
        // idle confirm the count stays at 2.
        fromFlutter("valtenia_stack_channel", """{"type":"pop_screen","routeName":"/a","screenId":"1"}""")
        Thread.sleep(100)
        TestHost.idle()
        assertEquals(2, fragments.size)
        // Popping /b, the page's last route, removes the Flutter page itself and leaves the root.
        fromFlutter("valtenia_stack_channel", """{"type":"pop_screen","routeName":"/b","screenId":"2"}""")
        waitUntil { fragments.size == 1 }
    }
}
