/*
 * Gives tests a handle on the running app: the cached Flutter engine, its Dart side for sending
 * and receiving channel messages, and ways to drive the main looper. waitUntil alternates idle()
 * with short real sleeps, so work posted from other threads gets to run. AppTest wraps each test
 * in a rule that, after the body, waits through TestHost until the coroutine scopes of the
 * application's start-up tasks have no child jobs left. It finds those scopes by reflection.
 */
package ru.valtenia

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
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
        // Timed on the wall clock, not the looper's, since the condition often waits on other
        // threads. The condition is checked at least once, even with a timeout of 0.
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
        // Synchronised, so the handler's appends and the test's reads are serialised on the list.
        val messages = java.util.Collections.synchronizedList(mutableListOf<String?>())
        dart.setMessageHandler(channel) { messages += it; reply(it) }
        return messages
    }
}

/**
 * A test of the app (one per test): it ends only once what the app's start-up tasks launched in the background
 * has run to its end, so none of it outlives the app and runs into the next test.
 */
abstract class AppTest {
    @get:Rule
    val startUpWork = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                // If the body throws, the wait is skipped and the failure is reported as it is.
                base.evaluate()
                // job throws if a scope's context has no Job.
                TestHost.waitUntil { startUpScopes().all { it.coroutineContext.job.children.none() } }
            }
        }
    }

    /** The coroutine scopes the start-up tasks launch in. */
    private fun startUpScopes(): List<CoroutineScope> {
        // Reads a field declared on the object's own class, private or not; inherited fields are
        // not found.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val app = ApplicationProvider.getApplicationContext<ValteniaApp>()
        // Walks the initializer's tasks set and, for each task, reads every field whose type is a
        // CoroutineScope.
        return (app.onCreateDelegate.initializer.field("tasks") as Set<*>).flatMap { task ->
            task!!.javaClass.declaredFields.filter { CoroutineScope::class.java.isAssignableFrom(it.type) }.map { task.field(it.name) as CoroutineScope }
        }
    }
}
