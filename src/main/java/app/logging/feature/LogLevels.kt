package app.logging.feature

/** How much of a log entry's value is printed. */
enum class Verbosity { Full, Short, Disabled }

/** The level a feature's entries are logged at. */
enum class LogLevel { Debug, Info }
