/*
 * Launches the app under Robolectric the way the launcher would, then reports what came up.
 * start() builds the launcher intent from system properties and installs the Dart-side handlers
 * through playDart before the activity exists, so no early message is missed. It then drives the
 * activity and the looper clock, and prints the fragment tree and every visible text, walking both
 * plain views and Compose semantics through texts and collect. The screenshot step runs last and
 * only under native graphics; without them the method returns right after printing.
 */
package ru.valtenia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.push.Push
import com.google.gson.Gson
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The start command (start.sh), not a test: Robolectric starts the manifest's application and launcher
 * activity, optionally with -Dstart.link=<uri> as the intent's data and -Dstart.push=<json> as its push_data
 * extra; it plays the Dart side (with -Dstart.open=<link>, Flutter asks the app to open that link's native
 * screen), prints the fragments and the visible texts and, under native graphics (start.sh sets
 * robolectric.graphicsMode=NATIVE where Robolectric has them), writes the window to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The manifest must have a launcher activity; without one the !! stops the run here.
        // Copying the intent keeps its component, so the activity class loaded below is the
        // manifest's.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val intent = Intent(launcher)
        // An empty property counts as absent, so start.sh can pass the option with nothing after
        // the equals sign.
        System.getProperty("start.link")?.takeIf { it.isNotEmpty() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        System.getProperty("start.push")?.takeIf { it.isNotEmpty() }?.let {
            // Gson turns the JSON into a Push object before it goes into the extra, so the field
            // names in the property must match Push's.
            intent.putExtra("push_data", Gson().fromJson(it, Push::class.java))
        }
        // Runs before the activity is built, so what the app sends during setup() is already
        // caught.
        playDart()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        // Frames run only as the clock below advances, so an endless animation (a spinner) can't keep setup() busy.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start, postCreate, resume and visible.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        System.getProperty("start.open")?.takeIf { it.isNotEmpty() }?.let {
            // Unlike playDart, this needs the cached engine and stops the run if it is missing.
            // The message has the shape of Flutter's own request: a flutter_intent carrying the
            // link.
            val dart = FlutterEngineCache.getInstance().get("valtenia_engine")!!.dartExecutor.dart
            dart.send("valtenia_navigation_intent_channel", Gson().toJson(mapOf("type" to "flutter_intent", "deeplink" to it)))
        }
        // Each round moves the paused main looper 100 ms forward, then gives background threads 50
        // ms of real time. Twenty rounds make 2 s of app time.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        println("== application: ${context.javaClass.name}")
        println("== activity: ${activity.javaClass.name}")
        printFragments(activity.supportFragmentManager, "  ")
        println("== texts:")
        texts(activity.window.decorView).forEach { println("  $it") }
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
            return println("== screenshot: none (no native graphics on this machine)")
        }
        val root = activity.window.decorView
        // Sizes are kept at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which a decor view that was never laid out would have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.png") ?: "target/start/screen.png").absoluteFile
        out.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $out")
    }

    /** Plays the Dart side: prints what the app sends to Flutter and asks for the initial route. */
    private fun playDart() {
        // With no cached engine there is nothing to play, and the run goes on without the Dart
        // side.
        val dart = FlutterEngineCache.getInstance().get("valtenia_engine")?.dartExecutor?.dart ?: return
        DART_CHANNELS.forEach { channel ->
            dart.setMessageHandler(channel) { message -> println("== flutter <- $channel: $message"); null }
        }
        // The reply callback prints whatever route the app answers with.
        dart.send("valtenia_start_up_channel", "init_route_request") { println("== flutter got initial route: $it") }
    }

    /**
     * Walks the fragment tree depth first, adding two spaces of indent per level. Arguments print
     * as a key-to-value map, or null when a fragment has none.
     */
    private fun printFragments(manager: FragmentManager, indent: String) {
        manager.fragments.forEach {
            println("$indent${it.javaClass.name} visible=${it.isVisible} args=${it.arguments?.let { a -> a.keySet().associateWith { k -> a.get(k) } }}")
            printFragments(it.childFragmentManager, "$indent  ")
        }
    }

    /**
     * Collects texts depth first, in child order. A view that is not VISIBLE is skipped along with
     * all its children, so hidden screens add nothing.
     */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        // A Compose host keeps its texts in semantics, not in child views, so they are read from
        // its unmerged semantics tree.
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        // Text holds a list of annotated strings and EditableText a single one; both add their
        // plain text.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { collect(it, out) }
    }

    private companion object {
        /**
         * Each of these channels gets a handler that prints the message and replies null.
         */
        val DART_CHANNELS = listOf(
            "valtenia_navigation_intent_channel", "valtenia_result_channel", "valtenia_app_link_channel",
            "valtenia_login_channel", "valtenia_notification", "freshchat_channel", "logger_channel",
            "flutter/navigation", "flutter/lifecycle",
        )
    }
}
