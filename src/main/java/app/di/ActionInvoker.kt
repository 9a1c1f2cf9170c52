package app.di

import tasks.TrackedBlock
import tracking.TaskTracker

/** Tracker that only runs the given block and records nothing. */
class ActionInvoker : TaskTracker {
    /**
     * The name is ignored and the block's result is returned directly.
     */
    override fun track(name: String, block: TrackedBlock) = block.invoke()
}
