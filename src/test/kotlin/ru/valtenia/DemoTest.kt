/*
 * Opens the demo screen on top of the first Flutter page by sending its link from the Dart side.
 * It then clicks each of the screen's buttons and checks what lands on the recorded Flutter
 * channels or on the opener's views. The activity is built once per test instance. Setup clears
 * the recorded navigation messages so each test sees only its own.
 */
package ru.valtenia

import android.widget.Button
import androidx.fragment.app.Fragment
import demo.ui.DemoFragment
import flutter2.FlutterPageFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.valtenia.R
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.record
import ru.valtenia.TestHost.waitUntil
import ru.valtenia.navigation.NavigationActivity

/** The demo screen's four buttons, opened from Flutter by its link. */
@RunWith(RobolectricTestRunner::class)
class DemoTest : AppTest() {
    private val toFlutter = record("valtenia_navigation_intent_channel")
    private val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
    private val fragments get() = activity.supportFragmentManager.fragments
    private lateinit var demo: DemoFragment

    /**
     * Waits until exactly count fragments exist with a T on top, so a fragment of the right type
     * at another depth does not satisfy it.
     */
    private inline fun <reified T : Fragment> awaitTop(count: Int): T {
        waitUntil { fragments.size == count && fragments.last() is T }
        return fragments.last() as T
    }

    private fun DemoFragment.click(id: Int) = requireView().findViewById<Button>(id).performClick()

    @Before
    fun openDemoFromFlutter() {
        awaitTop<FlutterPageFragment>(1)
        dart.send(
            "valtenia_navigation_intent_channel",
            """{"type":"flutter_intent","deeplink":"com.example.app://1/demo/show?title=From Flutter","requestId":"r1"}""",
        )
        // The requestId r1 sent here is the one the Flutter result test expects back.
        demo = awaitTop(2)
        toFlutter.clear()
    }

    @Test
    fun openFlutterScreenOpensThePageAndItsLinkInFlutter() {
        demo.click(R.id.open_flutter_screen)
        awaitTop<FlutterPageFragment>(3)
        waitUntil { toFlutter.isNotEmpty() }
        assertEquals("""{"deeplink":"com.example.app://1/demo/show?title\u003dFlutter screen opened from android"}""", toFlutter.single())
    }

    @Test
    fun openAndroidScreenAndSendResultToAndroidShowTheResultOnItsOpener() {
        demo.click(R.id.open_android_screen)
        val second = awaitTop<DemoFragment>(3)
        second.click(R.id.send_result_to_android_screen)
        waitUntil { demo.androidResultTextView.text.isNotEmpty() }
        assertEquals(
            "This is result from Android Demo Screen with title = Android screen opened from android",
            demo.androidResultTextView.text.toString(),
        )
        // The result goes to the opener only; the screen that sent it keeps an empty result view.
        assertEquals("", second.androidResultTextView.text.toString())
    }

    @Test
    fun resultToFlutterAnswersItsRequest() {
        val results = record("valtenia_result_channel")
        demo.click(R.id.send_result_to_flutter_screen)
        waitUntil { results.isNotEmpty() }
        assertEquals(
            """{"type":"set_android_result","requestId":"r1","data":"This is result from Android Demo Screen"}""",
            results.single(),
        )
    }
}
