package crashreport

/** firebase_crashlytics' plugin commands. */
interface ReportCommands

/** Whether unsent reports are waiting. */
data class UnsentReportsResult(val available: Boolean)
