package app.util.ordering

/** The level [PrioritizedTask] compares by. */
enum class Severity { ERROR }
