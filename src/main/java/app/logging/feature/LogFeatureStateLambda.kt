/*
 * Logs the given state as a "state" entry, which prints its value, its class name or nothing,
 * depending on featureLogParams.
 */
package app.logging.feature

internal class LogFeatureStateLambda<T : Any>(
    private val state: T,
    private val logger: FeatureLogger,
    private val featureName: String
) {
    operator fun invoke() {
        logger.logValue(
            tag = featureName,
            e = LogEntry.State("state"),
            value = state
        )
    }
}
