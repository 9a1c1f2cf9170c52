/*
 * Logs a "started" State message, tagged with the feature name, through logMessage.
 */
package app.logging.feature

internal class LogFeatureStartedLambda(
    private val logger: FeatureLogger,
    private val featureName: String
) {
    operator fun invoke() {
        logger.logMessage(
            tag = featureName,
            e = LogEntry.State("started")
        )
    }
}
