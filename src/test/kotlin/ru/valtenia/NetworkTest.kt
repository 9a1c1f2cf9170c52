/*
 * Sends sign-ins through the app component's auth service to the test backend and reads the
 * requests it recorded. Each request is one string, with its headers in lower case after tab
 * characters. The tests check the user-agent on every request, cookie storage across a rebuilt
 * component, cookie scoping by host name, and how a 401 is reported to Flutter.
 */
package ru.valtenia

import androidx.test.core.app.ApplicationProvider
import app.component.AppComponentImpl
import app.pagecache.HostProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiError
import result.Result
import ru.valtenia.TestHost.waitUntil

/** The app's HTTP client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest : BackendTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()

    /** Signs in as the login screen does, through the component's auth service. */
    private fun login(password: String, component: AppComponentImpl = app.getComponent() as AppComponentImpl) =
        runBlocking { component.authService().authenticate("user@valtenia.example", password) }

    @Test
    fun everyRequestCarriesTheUserAgent() {
        // The features request is sent at start; waiting for it makes the all-requests check cover
        // more than the login.
        waitUntil { backend.requests().any { it.startsWith("GET /api2/features") } }
        login("secret-1")
        val requests = backend.requests()
        assertTrue(requests.any { it.startsWith("POST /login") })
        assertTrue(requests.all { "\tuser-agent: Motorlane 4.3.1 (507) Android" in it })
    }

    @Test
    fun aCookieSetByTheBackendIsSentBackAndSurvivesARestart() {
        assertEquals(Result.Success(Unit), login("secret-1"))
        // A restarted app builds its component again over the same storage.
        login("secret-1", AppComponentImpl(app))
        val session = Regex("\tcookie: session=([^\t;]+)").find(backend.requests().last())!!.groupValues[1]
        assertTrue(session in backend.sessions())
    }

    @Test
    fun aCookieGoesOnlyToTheHostThatSetItAndStaysStored() {
        login("secret-1")
        // The same backend under another host name: the cookie is not sent there, nor dropped.
        System.setProperty(HostProvider.HOST_SETTING, backend.backend.url.replace("127.0.0.1", "localhost"))
        // The finally block restores the host even if sign-in throws, so later steps use the
        // original host.
        try { login("wrong", AppComponentImpl(app)) } finally { System.setProperty(HostProvider.HOST_SETTING, backend.backend.url) }
        assertFalse("\tcookie:" in backend.requests().last())
        // Back on the original host the cookie is sent again, so the other host's request neither
        // used it nor dropped it.
        login("wrong", AppComponentImpl(app))
        assertTrue("\tcookie: session=" in backend.requests().last())
    }

    @Test
    fun a401ReachesFlutter() {
        val messages = TestHost.record("valtenia_network_channel")
        val result = login("wrong") as Result.Error
        assertEquals(ApiError.UnauthorizedHttpError("Not signed in: check your email and password"), result.apiError)
        waitUntil { messages.isNotEmpty() }
        assertEquals(listOf("""{"type":"unauthorized_response"}"""), messages)
    }
}
