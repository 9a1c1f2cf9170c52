/*
 * Signs in through the app component's auth service twice: first with the host setting aimed at a
 * path the backend does not serve, then with the backend stopped. It checks the ApiError each
 * failure becomes.
 */
package ru.valtenia

import androidx.test.core.app.ApplicationProvider
import app.component.AppComponentImpl
import app.pagecache.HostProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiError
import result.Result

/** Failed sign-ins end as Result.Error with the ApiError and the text the login screen shows. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest : BackendTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()

    private fun signIn(): ApiError = runBlocking {
        ((app.getComponent() as AppComponentImpl).authService().authenticate("user@valtenia.example", "secret-1") as Result.Error).apiError
    }

    @Test
    fun notFoundAndNoConnectionGiveTheirMessages() {
        assertEquals(ApiError.NotFoundHttpError("Not found"), signIn())

        // Order matters: the backend stays stopped for the rest of the test, so the not-found case
        // must run first.
        backend.backend.stop()
        assertEquals(ApiError.NetworkError("No connection. Check your internet and try again"), signIn())
    }

    companion object {
        /** Runs after BackendTest's start: the host setting names a path the backend does not serve. */
        @BeforeClass
        @JvmStatic
        fun pointTheHostAtAMissingPath() {
            System.setProperty(HostProvider.HOST_SETTING, backend.backend.url + "missing/")
        }
    }
}
