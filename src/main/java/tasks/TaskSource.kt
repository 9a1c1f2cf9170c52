package tasks

/** The producer side of a task that completes later. */
interface TaskSource
