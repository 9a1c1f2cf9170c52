/*
 * Defers building a task until it is read.
 */
package taskholders

import javax.inject.Provider

/** A task the task manager builds only when it runs it, on the thread it runs it on. */
class TaskHolder<T>(private val provider: Provider<T>) {
    /**
     * Every read calls provider.get(), so reads may give different instances.
     */
    val task: T
        get() = provider.get()
}
