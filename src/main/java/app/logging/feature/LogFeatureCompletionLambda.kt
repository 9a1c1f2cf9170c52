/*
 * Logs how a feature ended, chosen by cause: null logs "completed", a CancellationException logs
 * "cancelled", and any other throwable goes to logError under a "state" entry.
 */
package app.logging.feature

import java.util.concurrent.CancellationException

internal class LogFeatureCompletionLambda(
    private val cause: Throwable?,
    private val logger: FeatureLogger,
    private val featureName: String
) {
    operator fun invoke() {
        when (cause) {
            null -> logger.logMessage(tag = featureName, e = LogEntry.State("completed"))
            is CancellationException -> logger.logMessage(tag = featureName, e = LogEntry.State("cancelled"))
            else -> logger.logError(tag = featureName, e = LogEntry.State("state"), throwable = cause)
        }
    }
}
