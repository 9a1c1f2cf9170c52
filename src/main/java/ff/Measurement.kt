/*
 * Writes log lines through Android's log under the tag "FA", each logger at one priority, and a
 * logger bundle holds nine of them. The event logger copies each event's parameters, tags the copy
 * with the event name and app id, keeps it in a list, and writes a debug line when its service has
 * a logger. A single-thread worker runs tasks in the order they are sent.
 */
package ff

import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.measurement.ld_2
import java.util.concurrent.Executors

/** The measurement SDK's logger at one [priority]: [b]..[e] log a message with three to no arguments. */
class m4_2(private val priority: Int) {
    fun b(a: Any?, b: Any?, c: Any?, message: String) = log(message, a, b, c)

    fun c(a: Any?, b: Any?, message: String) = log(message, a, b)

    fun d(a: Any?, message: String) = log(message, a)

    fun e(message: String) = log(message)

    private fun log(message: String, vararg args: Any?) {
        // Arguments are joined with commas after a colon, so d("x", "Failed") writes "Failed: x";
        // with no arguments only the message is written.
        Log.println(priority, "FA", if (args.isEmpty()) message else "$message: ${args.joinToString()}")
    }
}

/** The measurement SDK's Logger: [f]..[h] errors, [i]..[k] warnings, [l] info, [m] debug, [n] verbose. */
class k4_2 {
    @JvmField val f = m4_2(Log.ERROR)
    @JvmField val g = m4_2(Log.ERROR)
    @JvmField val h = m4_2(Log.ERROR)
    @JvmField val i = m4_2(Log.WARN)
    @JvmField val j = m4_2(Log.WARN)
    @JvmField val k = m4_2(Log.WARN)
    @JvmField val l = m4_2(Log.INFO)
    @JvmField val m = m4_2(Log.DEBUG)
    @JvmField val n = m4_2(Log.VERBOSE)
}

/** Which logger case each level takes (the compiler's switch map for [ld_2]). */
object l5_2 {
    @JvmField
    val `$SwitchMap$com$google$android$gms$internal$measurement$ld_2` =
        IntArray(ld_2.entries.size).also {
            it[ld_2.DEBUG.ordinal] = 1
            it[ld_2.ERROR.ordinal] = 2
            it[ld_2.WARN.ordinal] = 3
            // Ordinals not set here keep the array's initial 0.
            it[ld_2.VERBOSE.ordinal] = 4
        }
}

/** Something that has the SDK's logger: [m] gives it. */
fun interface g5_2 {
    fun m(): k4_2
}

/** The measurement service: [i] is its logger. */
class t5_2(@JvmField val i: k4_2?) {
    companion object {
        /** Checks that the logger was created. */
        @JvmStatic
        fun g(logger: k4_2?) {
            // A null logger ends the call with IllegalStateException.
            if (logger == null) throw IllegalStateException("Component not created")
        }
    }
}

/** The SDK's worker thread: [r] runs a task on it. */
class MeasurementWorker {
    private val executor = Executors.newSingleThreadExecutor()

    fun r(task: Runnable) {
        executor.execute(task)
    }
}

/** Logs an event for an app id: [c]. */
interface x8_2 {
    fun c(appId: String, name: String, params: Bundle)
}

/** The SDK's event logger: [l] its service, [k] its worker; [events] keeps what it logged. */
class q8_2(@JvmField val l: t5_2?) {
    private val worker = MeasurementWorker()
    val events = mutableListOf<Bundle>()

    fun k(): MeasurementWorker = worker

    /** Logs [name] with [params] for [appId]. */
    fun log(appId: String, name: String, params: Bundle) {
        // The copy leaves the caller's bundle unchanged, and the lock keeps concurrent appends to
        // the list apart.
        synchronized(events) { events += Bundle(params).apply { putString("_n", name); putString("_ai", appId) } }
        // With a null service or logger nothing is written; otherwise the debug logger writes
        // "Logging event: appId, name".
        l?.i?.m?.c(appId, name, "Logging event")
    }
}
