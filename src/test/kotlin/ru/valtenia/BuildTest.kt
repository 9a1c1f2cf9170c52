package ru.valtenia

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's R, resource apk and Robolectric host work together. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {
    @Test
    fun resourcesComeFromTheAaptApk() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Valtenia", context.getString(R.string.app_name))
        assertTrue(LayoutInflater.from(context).inflate(R.layout.home_activity, null) is FrameLayout)
    }
}
