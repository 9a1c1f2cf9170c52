/*
 * Runs one of many unrelated deferred actions. The integer a picks a branch in run(), and b is the
 * object that branch casts and acts on. Both are vals, so an instance takes the same branch every
 * time it runs. Most branches make a single call on b. Branch 6 uses the private a(), which gets a
 * result from b, builds metadata from it and reports through loader.h's onLoaded or onFailed while
 * holding a lock on loader.d. A mismatched a and b fails with ClassCastException when run, not
 * when constructed.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.model

import android.hardware.camera2.CaptureRequest
import android.view.MotionEvent
import android.view.View

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.widget.ContentLoadingProgressBar
import androidx.emoji2.text.l_2
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.tracing.Trace

import app.bridge.ReplyChannel
import app.camera.CameraSession
import app.core.Dispatcher
import app.drm.DefaultSession
import app.loading.FetchTask
import app.messaging.PrefsWriter
import app.playback.Controller
import app.runtime.PendingWork
import app.util.Streams
import app.video.VideoSurface
import app.widget.DelayedAction
import app.worker.BackgroundTask
import com.fenrozo.android.lib.design.input.Input
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.timepicker.c_2
import io.flutter.plugin.platform.p_2
import io.sentry.android.core.q_2
import java.io.InputStream

/**
 * The constructor pairs the branch selector a with the target b; nothing checks the pair until
 * run() casts b.
 */
class b_2(
    val a: Int,
    val b: Any
) : Runnable {

    // Builds the emoji metadata from the fetched font and reports it to the loader's callback.
    private fun a() {
        // The cast throws ClassCastException if a() is reached with any other kind of object in b.
        val loader = b as l_2.b_2
        // The early exit reads loader.h under the same lock that every later read of it uses; if
        // it is already null, no fetch happens and loader.b() is not called.
        synchronized(loader.d) {
            if (loader.h == null) return
        }
        // Everything from here on is caught below, including the status check and the typeface and
        // buffer creation, so each failure becomes one onFailed call followed by loader.b().
        try {
            val familyResult = loader.d()
            val statusCode = familyResult.resultCode
            if (statusCode == 2) {
                synchronized(loader.d) {}
            }
            // Any nonzero code aborts, 2 included; for code 1 the message reads "fetchFonts result
            // is not OK. (1)" and reaches the listener through the catch block.
            if (statusCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
            }
            // The nested try/finally blocks pair every beginSection with an endSection even when
            // creation throws, and close the inner section before the outer one.
            val metadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceCompat.createFromFontInfo(loader.a, null, arrayOf(familyResult), 0)
                val buffer = TypefaceCompatUtil.mmap(loader.a, null, familyResult.uri)
                // Both the typeface and the mapped buffer of the result's file are needed; either
                // one being null is reported as a failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // loader.h is read again under the lock and may have become null since the first
            // check; in that case the built result is dropped.
            synchronized(loader.d) {
                val listener = loader.h
                listener?.onLoaded(metadataRepo)
            }
            // loader.b() runs once after either outcome, outside the lock.
            loader.b()
        } catch (t: Throwable) {
            synchronized(loader.d) {
                val loadedListener = loader.h
                loadedListener?.onFailed(t)
            }
            loader.b()
        }
    }

    override fun run() {
        // Each value of a selects one branch, and the cast inside that branch fixes the type b
        // must have for that value.
        when (a) {
            0 -> (b as ComponentActivity).invalidateMenu()

            1 -> (b as Toolbar).collapseActionView()

            2 -> (b as DelayedAction).perform()

            3 -> PendingWork.flush(b as PendingWork)

            4 -> {
                val view = b as AndroidComposeView
                // S0 is cleared before the replay, and M0!! throws NullPointerException if no
                // event is stored.
                view.S0 = false
                view.M0!!.also {
                    // The stored event must still be that exit when it is replayed.
                    check(it.actionMasked == MotionEvent.ACTION_HOVER_EXIT) { "The ACTION_HOVER_EXIT event was not cleared." }
                    view.G(it)
                }
            }

            5 -> {
                val v = b as ContentLoadingProgressBar
                // Resets b to false and a to -1 before hiding the bar with GONE.
                v.b = false
                v.a = -1L
                v.setVisibility(View.GONE)
            }

            6 -> a()

            7 -> {
                Streams.closeQuietly(b as InputStream)
            }

            8 -> {
                (b as Input).i()
            }

            9 -> {
                (b as Function0<*>).invoke()
            }

            10 -> {
                (b as DefaultSession).release(null)
            }

            11 -> {
                with(b as FetchTask) {
                    // A cancelled task is dropped without notice, and its listener never sees it.
                    if (!cancelled) listener.onTaskReady(this)
                }
            }

            12 -> {
                (b as DashMediaSource).y(false)
            }

            13 -> {
                with(b as Controller) {
                    // The flag is set before update(), so update sees the stop request on this
                    // same call.
                    pendingStop = true
                    update()
                }
            }

            14 -> {
                with(b as VideoSurface) {
                    // Listeners hear onRelease only while a surface exists, and before the texture
                    // and surface are released.
                    surface?.let {
                        listeners.forEach {
                            it.onRelease()
                        }
                    }

                    texture?.release()
                    surface?.release()
                    // Clearing both fields makes a second run do nothing: with surface null, no
                    // listener is called and both release calls are skipped.
                    surface = null
                    texture = null
                }
            }

            16 -> {
                (b as c_2).k()
            }

            17 -> {
                with(b as PrefsWriter) {
                    // The whole queue is rewritten under its lock, so no entry can be added
                    // halfway through the join. Each entry is followed by the separator, so ["a",
                    // "b"] with "," becomes "a,b,". commit() writes synchronously on this thread.
                    synchronized(queue) {
                        preferences.edit()
                            .putString(key, queue.joinToString("") { it + separator })
                            .commit()
                    }
                }
            }

            18 -> {
                (b as Dispatcher.Job).execute()
            }

            19 -> {
                (b as p_2).e(false)
            }

            20 -> {
                (b as ReplyChannel.Reply).success(null)
            }

            21 -> {
               (b as CameraSession).requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 0);
            }

            22 -> {
                val completion = b as TaskCompletionSource<Any?>
                // An exception thrown by setResult is handed to setException instead of escaping
                // run().
                try {
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }

            23 -> {
                BackgroundTask.process(b as BackgroundTask)
            }

            else -> {
                // Every value of a not matched above lands here, and b must then be a q_2; its a
                // is added as an observer of the process-wide lifecycle.
                ProcessLifecycleOwner.get().lifecycle.addObserver((b as q_2).a)
            }
        }
    }
}
