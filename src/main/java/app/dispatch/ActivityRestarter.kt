/*
 * Looks up once, by reflection, the private ActivityThread methods and Activity fields needed to
 * stop and relaunch an activity. Each Method is null when the platform lacks that exact signature.
 * LifecycleCallbacks tracks one activity until it is destroyed. Two runnables work with it: one
 * sets the token under restart, the other unregisters the callbacks. mainHandler is bound to the
 * main looper.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/** androidx.core's ActivityRecreator: the hidden ActivityThread members a restart needs. */
object ActivityRestarter {
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Null when the class can't be loaded, and then every method lookup below is null too.
     */
    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    /** Activity.mMainThread. */
    val mainThreadField: Field get() = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    /** Activity.mToken. */
    val tokenField: Field get() = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    /**
     * This and the two-argument form below are looked up independently, so either, both or neither
     * may be null.
     */
    val stopActivityMethod: Method? = method("performStopActivity", android.os.IBinder::class.java, Boolean::class.java, String::class.java)

    val stopActivityLegacyMethod: Method? = method("performStopActivity", android.os.IBinder::class.java, Boolean::class.java)

    /**
     * Needs all nine parameter types to match. A single difference yields null.
     */
    val relaunchMethod: Method? = method(
        "requestRelaunchActivity", android.os.IBinder::class.java, List::class.java, List::class.java, Int::class.java,
        Boolean::class.java, android.content.res.Configuration::class.java, android.content.res.Configuration::class.java,
        Boolean::class.java, Boolean::class.java,
    )

    /**
     * getDeclaredMethod throws when the method is absent. runCatching turns that into null, and a
     * null class also gives null.
     */
    private fun method(name: String, vararg types: Class<*>): Method? =
        runCatching { activityThread?.getDeclaredMethod(name, *types)?.apply { isAccessible = true } }.getOrNull()

    /** Follows [activity] through its restart: [currentlyRecreatingToken] is the token being restarted. */
    class LifecycleCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
        // Cleared when the tracked activity is destroyed, so the callbacks stop referring to it
        // afterwards.
        var activity: Activity? = activity
        var currentlyRecreatingToken: Any? = null

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Identity check: destroying any other activity leaves the field alone.
            if (this.activity === activity) this.activity = null
        }
    }
}

/** Hands the restarting activity's token to its callbacks. */
class CallbacksTokenRunnable(private val callbacks: ActivityRestarter.LifecycleCallbacks, private val token: Any) : Runnable {
    override fun run() {
        callbacks.currentlyRecreatingToken = token
    }
}

/** Removes the restart's callbacks from the application. */
class UnregisterCallbacksRunnable(private val application: Application, private val callbacks: ActivityRestarter.LifecycleCallbacks) : Runnable {
    override fun run() = application.unregisterActivityLifecycleCallbacks(callbacks)
}
