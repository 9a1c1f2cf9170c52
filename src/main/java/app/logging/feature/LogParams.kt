/*
 * Groups a log level with a verbosity for each entry kind, and offers two ready-made presets.
 */
package app.logging.feature

data class LogParams(
    val level: LogLevel,
    val actionsLogParams: Verbosity,
    val internalLogParams: Verbosity,
    val eventsLogParams: Verbosity,
    val featureLogParams: Verbosity,
) {
    companion object {
        /**
         * The debug preset logs every kind in full, and through formatLabel each line also carries
         * the thread name.
         */
        val debugParams = LogParams(
            level = LogLevel.Debug,
            actionsLogParams = Verbosity.Full,
            internalLogParams = Verbosity.Full,
            eventsLogParams = Verbosity.Full,
            featureLogParams = Verbosity.Full,
        )
        /**
         * The info preset hides Internal entries, reduces Actions and Events to their class name,
         * and logs state values in full.
         */
        val infoParams = LogParams(
            level = LogLevel.Info,
            actionsLogParams = Verbosity.Short,
            internalLogParams = Verbosity.Disabled,
            eventsLogParams = Verbosity.Short,
            featureLogParams = Verbosity.Full,
        )

        /** What a store logs unless it is configured otherwise. */
        val DEFAULT = infoParams
    }
}
