/*
 * Checks what app start leaves on the shared test engine: the Dart entrypoint, the initial route
 * and the registered platform channels. It also checks how the start-up channel answers a route
 * request sent before the route is known and one sent after.
 */
package ru.valtenia

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.engine

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()

    @Test
    fun startRunsTheTasksCachesTheEngineAndRegistersTheChannels() {
        assertEquals("mainDevelop", engine.dartExecutor.entrypoint!!.dartEntrypointFunctionName)
        assertEquals("/", dart.initialRoute)
        listOf(
            "valtenia_start_up_channel", "valtenia_stack_channel", "valtenia_navigation_intent_channel",
            "valtenia_result_channel", "valtenia_app_link_channel",
        ).forEach { assertTrue(it, engine.dartExecutor.hasPlatformHandler(it)) }
    }

    @Test
    fun initialRouteRequestIsAnsweredOnceTheRouteIsKnown() {
        // The sentinel differs from null, so an unanswered request can be told apart from a null
        // answer.
        var route: String? = "none"
        dart.send("valtenia_start_up_channel", "init_route_request") { route = it }
        TestHost.idle()
        assertEquals("none", route)

        // Sending the route through the component's start-up channel is what releases the pending
        // request.
        app.getComponent().startUpChannel.sendMessage("/dashboard")
        TestHost.idle()
        assertEquals("/dashboard", route)

        // Known now: a second request is answered at once.
        route = "none"
        dart.send("valtenia_start_up_channel", "init_route_request") { route = it }
        TestHost.idle()
        assertEquals("/dashboard", route)
    }
}
