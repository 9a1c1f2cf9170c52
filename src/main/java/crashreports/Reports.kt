/*
 * Declares a queued report as an id with its file, plus a coordinator type.
 */
package crashreports

import java.io.File

/** Crashlytics' CrashlyticsReportWithSessionId: a queued report and its file. */
interface QueuedReport {
    fun id(): String

    fun reportFile(): File
}

/** Crashlytics' SessionReportingCoordinator. */
interface ReportCoordinator
