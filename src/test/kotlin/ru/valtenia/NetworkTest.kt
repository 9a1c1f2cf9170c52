package ru.valtenia

import androidx.test.core.app.ApplicationProvider
import app.auth.api.LoginService
import app.component.AppComponentImpl
import app.features.FeaturesApi
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiError
import result.Result
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import ru.valtenia.TestHost.waitUntil

/** The app's HTTP client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest : BackendTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()
    private val apiFactory get() = (app.getComponent() as AppComponentImpl).apiFactory

    private fun login(password: String, service: LoginService = apiFactory.create(LoginService::class.java)!!) = runBlocking {
        service.login(
            MultipartBody.Part.createFormData("email", "user@valtenia.example"),
            MultipartBody.Part.createFormData("password", password),
            MultipartBody.Part.createFormData("remember", "false"),
        )
    }

    @Test
    fun everyRequestCarriesTheUserAgent() {
        waitUntil { backend.requests().any { it.startsWith("GET /api2/features") } }
        login("secret-1")
        val requests = backend.requests()
        assertTrue(requests.any { it.startsWith("POST /login") })
        assertTrue(requests.all { "\tuser-agent: Motorlane 4.3.1 (507) Android" in it })
    }

    @Test
    fun aCookieSetByTheBackendIsSentBackAndSurvivesARestart() {
        assertEquals(Result.Success(Unit), login("secret-1"))
        runBlocking { apiFactory.create(FeaturesApi::class.java)!!.fetchFeatures() }
        val session = Regex("\tcookie: session=([^\t;]+)").find(backend.requests().last())!!.groupValues[1]
        assertTrue(session in backend.sessions())

        // A restarted app builds its component again over the same storage.
        runBlocking { AppComponentImpl(app).apiFactory.create(FeaturesApi::class.java)!!.fetchFeatures() }
        assertTrue("\tcookie: session=$session" in backend.requests().last())
    }

    @Test
    fun a401ReachesFlutter() {
        val messages = TestHost.record("valtenia_network_channel")
        val result = login("wrong") as Result.Error
        assertEquals(ApiError.UnauthorizedHttpError("Not signed in: check your email and password"), result.apiError)
        waitUntil { messages.isNotEmpty() }
        assertEquals(listOf("""{"type":"unauthorized_response"}"""), messages)
    }

    /** A login form sent without the app's XMLHttpRequest header. */
    private interface PlainLogin {
        @Multipart
        @POST("login")
        suspend fun login(@Part email: MultipartBody.Part, @Part password: MultipartBody.Part, @Part remember: MultipartBody.Part): Result<Unit>
    }

    @Test
    fun a403GivesTheForbiddenMessage() {
        val plain = apiFactory.create(PlainLogin::class.java)!!
        val result = runBlocking {
            plain.login(
                MultipartBody.Part.createFormData("email", "user@valtenia.example"),
                MultipartBody.Part.createFormData("password", "secret-1"),
                MultipartBody.Part.createFormData("remember", "false"),
            )
        }
        assertEquals(ApiError.ForbiddenHttpError("Access denied"), (result as Result.Error).apiError)
    }
}
