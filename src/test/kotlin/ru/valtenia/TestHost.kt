package ru.valtenia

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The test's view of the running app: its engine, the Dart side it plays and the main looper. */
object TestHost {
    val engine: FlutterEngine
        get() = FlutterEngineCache.getInstance().get("valtenia_engine")!!

    val dart: DartExecutor.DartSide
        get() = engine.dartExecutor.dart

    /** Turns animations off, as UI tests do on devices: an endless one (a spinner) would keep [idle] running for ever. */
    fun animationsOff() = Settings.Global.putFloat(
        ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f,
    )

    /** Runs what is due on the main looper. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [condition] holds, letting background work finish; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Collects what the app sends to Flutter on [channel]; Dart answers [reply] to each message. */
    fun record(channel: String, reply: (String?) -> String? = { null }): MutableList<String?> {
        val messages = java.util.Collections.synchronizedList(mutableListOf<String?>())
        dart.setMessageHandler(channel) { messages += it; reply(it) }
        return messages
    }
}
