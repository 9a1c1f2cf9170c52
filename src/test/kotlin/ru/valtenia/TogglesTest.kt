/*
 * Checks that the feature toggles fetched at start-up, from a backend seeded with a fixed toggle
 * list, reach the app. The class's backend starts before the app's start-up runs its fetch. Each
 * test waits until native_login_flow is on, then checks one of three things: the first native
 * screen, the answer given to Flutter over the toggles channel, or which keys were kept after
 * version filtering.
 */
package ru.valtenia

import androidx.test.core.app.ApplicationProvider
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.splash.SplashFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.waitUntil
import ru.valtenia.navigation.NavigationActivity
import splash.di.SplashComponent

/** Toggles from the backend stand-in at start-up (the app is 4.3.1). */
@RunWith(RobolectricTestRunner::class)
class TogglesTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()
    /**
     * Read anew on each access, so waitUntil sees the value once the fetch lands.
     */
    private val toggles get() = (app.getComponent() as SplashComponent).featureToggles

    @Test
    fun backendToggleTurnsTheFirstScreenNative() {
        TestHost.animationsOff()
        waitUntil { toggles.isNativeLoginFlowEnabled }
        // Only create() runs here, so the callbacks below are registered before any fragment can
        // be added on start.
        val controller = Robolectric.buildActivity(NavigationActivity::class.java).create()
        val opened = mutableListOf<Fragment>()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                opened += f
            }
        }, false)
        controller.start().postCreate(null).resume().visible()
        waitUntil { opened.isNotEmpty() }
        // The bootstrap ran (its first event asks for the notification permission) and opened the native splash.
        assertNotNull(shadowOf(controller.get()).lastRequestedPermission)
        assertTrue(opened.first() is SplashFragment)
    }

    @Test
    fun flutterAskingForAToggleGetsItsValue() {
        waitUntil { toggles.isNativeLoginFlowEnabled }
        var reply: String? = null
        // waitUntil keeps idling the looper until the reply callback has set reply.
        dart.send("valtenia_feature_toggles_channel", """{"type":"request_toggle","key":"native_login_flow"}""") { reply = it }
        waitUntil { reply != null }
        // The answer echoes the key and carries the toggle's value from the backend, true here.
        assertEquals("""{"type":"response_toggle","key":"native_login_flow","value":true}""", reply)
    }

    @Test
    fun versionBoundsAreComparedPartByPartInOrder() {
        // Mode 0 is MODE_PRIVATE.
        val stored = app.getSharedPreferences("valtenia_toggles", 0)
        waitUntil { stored.all.isNotEmpty() }
        // A toggle is kept only where 4.3.1 falls within its bounds, comparing parts left to
        // right. some_feature_key (4.3.2: 1 < 2 in the last part), max_below (4.2.9: 3 > 2 in the
        // second part) and min_above (5.0: 4 < 5 in the first part) drop out. Equal bounds count
        // as within, so min_equal and max_equal stay.
        assertEquals(setOf("native_login_flow", "min_equal", "max_equal", "no_bounds"), stored.all.keys)
    }

    companion object {
        private lateinit var backend: TestBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The toggles below place each bound around that version; a missing bound sets no
            // limit.
            backend = TestBackend(
                """{"androidToggles":[
                {"key":"native_login_flow","value":true,"minVersion":"4.2.5","maxVersion":"5.0.0"},
                {"key":"some_feature_key","value":true,"minVersion":"4.3.2"},
                {"key":"min_equal","value":true,"minVersion":"4.3.1"},
                {"key":"max_equal","value":false,"maxVersion":"4.3.1"},
                {"key":"max_below","value":true,"maxVersion":"4.2.9"},
                {"key":"min_above","value":true,"minVersion":"5.0"},
                {"key":"no_bounds","value":true}
                ]}"""
            )
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }
}
