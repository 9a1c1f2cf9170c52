/*
 * Formats log entries and forwards them to a Logger, with LogParams setting the level and a
 * verbosity for each entry kind. logError goes straight to logger.error with the entry name.
 * logValue and logMessage pass through logWithLevel, which drops any entry whose kind is Disabled
 * and otherwise hands a lazy message builder to debug or info.
 */
package app.logging.feature

import app.logger.Logger

interface FeatureLogger {
    fun logError(tag: String, e: LogEntry, throwable: Throwable?)
    fun <T : Any> logValue(tag: String, e: LogEntry, value: T)
    fun logMessage(tag: String, e: LogEntry)
    class FeatureLoggerImpl(
        private val logger: Logger,
        private val params: LogParams,
    ): FeatureLogger {
        override fun logError(tag: String, e: LogEntry, throwable: Throwable?) {
            logger.error(tag, e.name, throwable)
        }

        override fun <T : Any> logValue(tag: String, e: LogEntry, value: T) {
            logWithLevel(tag, e) {
                val verbosity = e.verbosityFor()
                buildString {
                    append(e.formatLabel())
                    when(verbosity) {
                        Verbosity.Full -> append(" > $value")
                        // Short logs only the value's class name, so an instance of Foo under the
                        // name "state" gives "state > Foo".
                        Verbosity.Short -> append(" > ${value::class.java.simpleName}")
                        Verbosity.Disabled -> {}
                    }
                }
            }
        }

        override fun logMessage(tag: String, e: LogEntry) {
            logWithLevel(tag, e) {
                e.formatLabel()
            }
        }

        private fun LogEntry.formatLabel() =
            buildString {
                append(name)
                // The thread name is appended only at Debug level, which gives for example
                // "started [main]".
                if (params.level == LogLevel.Debug) append(" [${Thread.currentThread().name}]")
            }

        private fun LogEntry.verbosityFor(): Verbosity {
            return when (this) {
                is LogEntry.Action -> params.actionsLogParams
                is LogEntry.Internal -> params.internalLogParams
                is LogEntry.Event -> params.eventsLogParams
                is LogEntry.State -> params.featureLogParams
            }
        }

        private fun logWithLevel(tag: String, e: LogEntry, callback: () -> String?) {
            // Disabled kinds return here before the callback reaches the logger, so the Disabled
            // branch in logValue is never reached through this path.
            if(e.verbosityFor() == Verbosity.Disabled) return
            when (params.level) {
                LogLevel.Debug -> logger.debug(tag, null, callback)
                LogLevel.Info -> logger.info(tag, null, callback)
            }
        }
    }
}
