/*
 * When run, appends one line of the form "elapsedMs message", such as "1500 started", to the
 * controller's log while holding the log's monitor.
 */
package report

import crash.CrashReporter

/** Crashlytics' log write: [message] at [elapsedMs] into the session log. */
class LogTask(private val controller: CrashReporter.Controller, private val elapsedMs: Long, private val message: String) : Runnable {
    override fun run() {
        synchronized(controller.log) { controller.log += "$elapsedMs $message" }
    }
}
