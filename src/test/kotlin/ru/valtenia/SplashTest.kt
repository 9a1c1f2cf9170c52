/*
 * Runs the native first-screen flow, with the native_login_flow toggle served by this class's own
 * backend. The splash asks the Dart side for the current user over the login channel and opens a
 * screen for that user. flutterUser installs the Dart handler before start, and start assigns the
 * controller before the activity resumes, so the handler can inspect the splash while the question
 * is pending. The last test calls the splash's restore-id source directly to check how each
 * login-channel reply is parsed.
 */
package ru.valtenia

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.login.LoginFragment
import app.results.SetRestoreIdResult
import app.results.UserType
import app.splash.SplashFragment
import app.splash.di.SplashDependencies
import flutter2.FlutterPageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.record
import ru.valtenia.TestHost.waitUntil
import ru.valtenia.navigation.NavigationActivity
import splash.di.SplashComponent

/** The native first screen (native_login_flow on): the splash asks Flutter for its user and opens the user's screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()
    private val toFlutter = record("valtenia_navigation_intent_channel")
    private lateinit var controller: ActivityController<NavigationActivity>
    private val fragments get() = controller.get().supportFragmentManager.fragments

    @Before
    fun nativeFirstScreen() {
        TestHost.animationsOff()
        // Each test waits until the component reports the toggle on, since the flow under test
        // depends on it.
        waitUntil { (app.getComponent() as SplashComponent).featureToggles.isNativeLoginFlowEnabled }
    }

    /** Dart answers get_current_user with [userType] (null: nobody is signed in) after [meanwhile]. */
    private fun flutterUser(userType: String?, meanwhile: () -> Unit = {}) = dart.setMessageHandler("valtenia_login_channel") {
        // Fails the test if the splash asks anything but get_current_user.
        assertEquals("""{"type":"get_current_user"}""", it)
        meanwhile()
        """{"type":"get_current_user","userType":${userType?.let { "\"$it\"" }}}"""
    }

    /** Assigned before the activity starts, so Dart's handlers can look at its fragments. */
    private fun start() {
        // create() returns before the other lifecycle steps run, so controller is set before any
        // Dart reply is handled.
        controller = Robolectric.buildActivity(NavigationActivity::class.java).create()
        controller.start().postCreate(null).resume().visible()
    }

    /** Flutter, now running a page, opens the splash again. */
    private fun flutterOpensTheSplash() = dart.send(
        "valtenia_navigation_intent_channel",
        """{"type":"flutter_intent","deeplink":"ru.valtenia://1/splash/show","requestId":null,"clearStack":false}""",
    )

    @Test
    fun dealerGetsTheDashboard() {
        flutterUser("dealer")
        start()
        // Flutter runs no page yet: the splash gives way to a Flutter page that starts on the dashboard route.
        waitUntil { fragments.singleOrNull() is FlutterPageFragment }
        var route: String? = null
        dart.send("valtenia_start_up_channel", "init_route_request") { route = it }
        waitUntil { route != null }
        // With no Flutter page running yet, the user's route becomes the initial route of the new
        // page.
        assertEquals("/dashboard", route)

        // With a page running, reopening the splash sends the dealer link over the navigation
        // channel, and the splash leaves the stack.
        flutterOpensTheSplash()
        waitUntil { toFlutter.contains("""{"deeplink":"ru.valtenia://1/dashboard/show"}""") }
        waitUntil { fragments.none { it is SplashFragment } }
    }

    @Test
    fun plainUserGetsSwitchToScreen() {
        flutterUser("user")
        start()
        waitUntil { fragments.singleOrNull() is FlutterPageFragment }
        flutterOpensTheSplash()
        waitUntil { toFlutter.contains("""{"deeplink":"ru.valtenia://1/switchToScreen/show"}""") }
        waitUntil { fragments.none { it is SplashFragment } }
    }

    @Test
    fun noUserOpensTheLoginScreen() {
        flutterUser(null)
        start()
        waitUntil { fragments.singleOrNull() is LoginFragment }
    }

    @Test
    fun spinnerShowsWhileFlutterIsAsked() {
        var spinner = false
        flutterUser("dealer") {
            val splash = fragments.single() as SplashFragment
            // While the reply is pending, the splash is the only fragment. Its first child is a
            // Compose root, whose semantics are searched for an indeterminate progress bar.
            spinner = showsSpinner(((splash.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        }
        start()
        waitUntil { fragments.singleOrNull() is FlutterPageFragment }
        assertTrue(spinner)
    }

    /**
     * Depth-first search of the unmerged semantics tree for any indeterminate progress node.
     */
    private fun showsSpinner(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate ||
            node.children.any { showsSpinner(it) }

    @Test
    fun loginChannelParsesEachReplyAndTreatsAMissingOrOtherReplyAsFailure() {
        val source = (app.getComponent() as SplashDependencies).restoreIdSource()
        fun <T> ask(reply: String?, call: suspend () -> T): T {
            dart.setMessageHandler("valtenia_login_channel") { reply }
            // The call runs on IO and waitUntil drives the wait, so the test thread is not blocked
            // while the reply is pending; runBlocking only collects a finished result.
            val result = CoroutineScope(Dispatchers.IO).async { call() }
            waitUntil { result.isCompleted }
            return runBlocking { result.await() }
        }
        // ADMIN maps to Admin, an error field gives Error with its text, and no reply gives
        // Error(null).
        assertEquals(SetRestoreIdResult.Success(UserType.Admin), ask("""{"type":"init_user","userType":"ADMIN"}""") { source.fetchRestoreIdResult() })
        assertEquals(SetRestoreIdResult.Error("expired"), ask("""{"type":"init_user","error":"expired"}""") { source.fetchRestoreIdResult() })
        assertEquals(SetRestoreIdResult.Error(null), ask(null) { source.fetchRestoreIdResult() })
        assertEquals(true, ask("""{"type":"clear_user","isSuccess":true}""") { source.isRestoreIdAvailable() })
        // A reply of another type gives no user type, while an unknown user type such as guest
        // falls back to User.
        assertEquals(null, ask("""{"type":"clear_user","isSuccess":true}""") { source.fetchUserType() })
        assertEquals(UserType.User, ask("""{"type":"get_current_user","userType":"guest"}""") { source.fetchUserType() })
    }

    companion object {
        private lateinit var backend: TestBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Serves the toggle that turns native_login_flow on for this class only.
            backend = TestBackend("""{"androidToggles":[{"key":"native_login_flow","value":true}]}""")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }
}
