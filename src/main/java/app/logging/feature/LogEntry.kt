/*
 * Tags each log entry with a kind; FeatureLoggerImpl maps each kind to its own verbosity setting.
 */
package app.logging.feature

sealed interface LogEntry {
    val name: String
    data class Action(override val name: String) : LogEntry
    data class Event(override val name: String) : LogEntry
    data class State(override val name: String) : LogEntry
    data class Internal(override val name: String) : LogEntry
}
