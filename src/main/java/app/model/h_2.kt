/*
 * Picks one deferred action per instance. The integer a chooses a branch in run(), and b is the
 * object that branch casts and acts on; both are fixed at construction. Branches range from single
 * calls to longer sequences. These include restarting an activity through ActivityRestarter on
 * older API levels, updating a layer under a semaphore, delivering a result to copies of listener
 * lists, and releasing a session reference once. Another reads a manifest flag before running a
 * proxy initializer. A wrong b for a given a gives ClassCastException at run time.
 */
package app.model

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.activity.OnBackPressedDispatcher
import androidx.emoji2.text.l_2

import app.analytics.EventCollector
import app.cache.CacheFuture
import app.camera.CameraSession
import app.core.Dispatcher
import app.dispatch.ActivityRestarter
import app.dispatch.CallbacksTokenRunnable
import app.dispatch.MultiCallback
import app.dispatch.UnregisterCallbacksRunnable
import app.drm.SessionManager
import app.engine.EngineLoader
import app.events.AnimationEndListener
import app.messaging.ProxyInitializer
import app.platform.ContextRunnable
import app.playback.PlaybackHost
import app.resource.ResourceDrawable
import app.resource.ResourceTask
import app.session.SessionController
import app.util.Logs
import app.widget.CallbackRunnable
import app.worker.BackgroundTask

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging

import io.sentry.w2_2

import scheduling.WorkStarter

import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class h_2(
    val a: Int,
    val b: Any
) : Runnable {
    override fun run() {
        // Each value of a selects one branch; the cast in it fixes the type b must have.
        when (a) {

            0 -> i_2.a(b as i_2)

            1 -> (b as OnBackPressedDispatcher).onBackPressed()

            2 -> (b as Function0<*>).invoke()

            3 -> {
                val activity = b as Activity
                // A finishing activity is left alone, and nothing below runs for it.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // API 28 and up restart with plain recreate() and skip ActivityRestarter
                    // entirely.
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // API 26 and 27 need the relaunch method to restart the activity.
                        val needsRelaunch = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                        val relaunch = ActivityRestarter.relaunchMethod
                        // The special path is taken only when some stop method is available and,
                        // on API 26 or 27, a relaunch method as well. For example, on API 27 with
                        // relaunchMethod null the condition fails, and the recreate() at the end
                        // runs instead.
                        if ((!needsRelaunch || relaunch != null) &&
                            (ActivityRestarter.stopActivityLegacyMethod != null || ActivityRestarter.stopActivityMethod != null)
                        ) {
                            try {
                                // mainThreadField is read only once a token exists; a null token
                                // or thread skips to the fallback recreate() below.
                                val token = ActivityRestarter.tokenField.get(activity)
                                val activityThread = if (token != null) ActivityRestarter.mainThreadField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    val callbacks = ActivityRestarter.LifecycleCallbacks(activity)
                                    // The callbacks are registered, and the token runnable is
                                    // queued, before the restart call, so both are in place when
                                    // the restart happens.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRestarter.mainHandler
                                    handler.post(CallbacksTokenRunnable(callbacks, token))
                                    try {
                                        if (!needsRelaunch) {
                                            activity.recreate()
                                        } else {
                                            relaunch!!.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        }
                                    } finally {
                                        // The finally block queues the unregister even when the
                                        // restart call throws. It is posted to the same handler
                                        // after the token runnable, so it runs after that
                                        // runnable.
                                        handler.post(UnregisterCallbacksRunnable(application, callbacks))
                                    }
                                    // Returning here skips the fallback recreate(); any throwable
                                    // from this path is caught and falls through to that fallback
                                    // instead.
                                    return
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            4 -> (b as l_2.b_2).c()

            5 -> {
                // With core size 0, keep-alive 0 and an unbounded queue, the executor runs tasks
                // on at most one thread, which ends once the queue is empty, so no idle thread
                // stays behind.
                ThreadPoolExecutor(
                    /* corePoolSize = */ 0,
                    /* maximumPoolSize = */ 1,
                    /* keepAliveTime = */ 0L,
                    /* unit = */ TimeUnit.MILLISECONDS,
                    /* workQueue = */ LinkedBlockingQueue()
                ).execute(ContextRunnable(b as Context, 1))
            }

            6 -> {
                val vp = b as ResourceDrawable
                // The layer is updated only while holding drawLock, and the release in the finally
                // block runs whether or not setProgress throws.
                val semaphore = vp.drawLock
                val psb = vp.layer
                if (psb != null) {
                    try {
                        semaphore.acquire()
                        psb.setProgress(vp.animator.currentValue())
                        if (ResourceDrawable.ASYNC_UPDATES_SUPPORTED && vp.asyncUpdates) {
                            // The main-looper handler and its invalidate task are created once, on
                            // the first async update, and reused afterwards; posting the task
                            // moves the invalidation onto the main thread.
                            if (vp.mainHandler == null) {
                                vp.mainHandler = Handler(Looper.getMainLooper());
                                vp.invalidateTask = CallbackRunnable(4, vp);
                            }

                            vp.mainHandler?.post(vp.invalidateTask)
                        }
                    } catch (e: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }

            7 -> {
                val vp = b as ResourceTask
                // A null result delivers nothing. A non-null value goes to the success listeners;
                // otherwise the result's exception goes to the failure listeners.
                val result = vp.result
                if (result != null) {
                    val composition = result.value
                    if (composition != null) {
                        synchronized(vp) {
                            // Listeners are called on a copy taken under the lock, so a listener
                            // that adds or removes listeners does not disturb the loop.
                            val compositionListeners = ArrayList(vp.successListeners)
                            for (listener in compositionListeners) {
                                listener.onResult(composition)
                            }
                        }
                    } else {
                        val exception = result.exception
                        synchronized(vp) {
                            val listeners = ArrayList(vp.failureListeners)
                            // With no failure listener, the exception is only logged, never
                            // thrown.
                            if (listeners.isEmpty()) {
                                Logs.warning("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(exception)
                                }
                            }
                        }
                    }
                }
            }

            8 -> {
                val task: Future<*> = b as CacheFuture
                // Under the Future contract, get() blocks until the task finishes and rethrows its
                // failure as ExecutionException on this thread; the cancelled check avoids the
                // CancellationException that get() would throw.
                if (!task.isCancelled) {
                    task.get()
                }
            }

            9 -> {
                val workStarter = b as WorkStarter
                workStarter.scheduler.schedule(MultiCallback(7, workStarter))
            }

            10 -> {
                (b as com.google.android.exoplayer2.c0_2)
                    .c()
            }

            11 -> {
                val collector = b as EventCollector
                // The same sequence value is passed both to sendEvent and into the
                // AnimationEndListener it sends.
                val seq = collector.generateEventTime()
                collector.sendEvent(seq, 1028, AnimationEndListener(6, seq))
                // Listeners are released only after the event has been sent.
                collector.listeners.release()
            }

            12 -> {
                val me = b as SessionManager.SessionReference
                // The released flag makes this run only once: a second run finds it true and
                // neither releases the session again nor touches the owner's references.
                if (!me.released) {
                    me.session?.release(me.eventDispatcher)
                    me.owner.references.remove(me)
                    me.released = true
                }
            }

            13 -> {
                (b as PlaybackHost).refresh()
            }

            14 -> {
                com.google.android.exoplayer2.source.rtsp.f_2.y(
                    b as com.google.android.exoplayer2.source.rtsp.f_2
                )
            }

            15 -> {
                (b as SsMediaSource)
                    .w()
            }

            16 -> {
                val impl = b as SideSheetBehavior.c_2
                impl.b = false
                val behavior = impl.owner
                val dragHelper = behavior.i
                // impl.b is cleared first in either case. If dragHelper exists and
                // continueSettling(true) returns true, impl.a is called again with impl.a;
                // otherwise behavior.s runs only when behavior.h equals 2.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    impl.a(impl.a)
                } else if (behavior.h == 2) {
                    behavior.s(impl.a)
                }
            }

            17 -> {
                (b as SessionController).update(true)
            }

            18 -> {
                val context = (b as FirebaseMessaging).d
                val applicationContext = context.applicationContext
                // Preferences come from the application context when there is one, else from the
                // given context.
                val proxyNotificationPreferences = (applicationContext ?: context).getSharedPreferences(
                    "com.google.firebase.messaging", Context.MODE_PRIVATE
                )
                // All of the work below is skipped once the stored flag is true.
                if (!proxyNotificationPreferences.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true and stays true when the meta-data key is absent
                    // or the package lookup throws NameNotFoundException; only a present key set
                    // to false turns it off.
                    var enabled = true
                    try {
                        val appContext = context.applicationContext
                        val pm = appContext.packageManager
                        if (pm != null) {
                            // GET_META_DATA is required for metaData to be filled in.
                            val applicationInfo = pm.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                            if (applicationInfo != null) {
                                val bundle = applicationInfo.metaData
                                if (bundle != null && bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                }
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                    // Only API 29 and up run ProxyInitializer with the flag; lower levels get an
                    // already completed task, and nothing else is done.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ProxyInitializer(context, enabled, TaskCompletionSource()).run()
                    } else {
                        Tasks.forResult(null)
                    }
                }
            }

            19 -> {
                (b as Dispatcher.Job).execute()
            }

            20 -> {
                (b as EngineLoader.InitTask).owner.nativeBridge.prefetchDefaultFontManager()
            }

            21 -> {
                (b as CameraSession).recorder.start()
            }

            22 -> {
                BackgroundTask.process(b as BackgroundTask)
            }

            else -> {
                // Every value of a not listed above, 23 and beyond, comes here.
                io.sentry.android.core.c_2.l(
                    (b as io.sentry.android.core.c_2).o,
                    w2_2.DEADLINE_EXCEEDED
                )
            }
        }
    }
}
