package ru.valtenia

import androidx.test.core.app.ApplicationProvider
import app.component.AppComponentImpl
import app.features.FeaturesApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiError
import result.Result
import java.io.File

/** Failed calls end as Result.Error with the ApiError and the text a user would see. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest : BackendTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()

    private fun fetch(): ApiError = runBlocking {
        ((app.getComponent() as AppComponentImpl).apiFactory.create(FeaturesApi::class.java)!!.fetchFeatures() as Result.Error).apiError
    }

    @Test
    fun notFoundParseFailureAndNoConnectionGiveTheirMessages() {
        File(backend.dir, "features.json").delete()
        assertEquals(ApiError.NotFoundHttpError("Not found"), fetch())

        File(backend.dir, "features.json").writeText("""{"androidToggles":5}""")
        assertEquals(ApiError.ParsingError("Could not read the server's answer"), fetch())

        backend.backend.stop()
        assertEquals(ApiError.NetworkError("No connection. Check your internet and try again"), fetch())
    }
}
