/*
 * Assembles a task manager from seven providers. Each get call resolves every provider once, in
 * field order, and passes the values to the manager together with the process-wide lifecycle
 * owner.
 */
package app.di

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import common.Schedulers
import dagger.internal.Factory
import javax.inject.Provider
import taskholders.TaskHolder
import tasks.BackgroundTask
import tasks.BlockingTask
import tasks.ForegroundTask
import tasks.TaskManager
import tasks.TasksRegistry
import tracking.TaskTracker

class TaskManagerProvider(
    val application: Provider<Application>,
    val blockingTasks: Provider<Set<@JvmSuppressWildcards BlockingTask>>,
    val backgroundTasks: Provider<Set<@JvmSuppressWildcards TaskHolder<out BackgroundTask>>>,
    val foregroundTasks: Provider<Set<@JvmSuppressWildcards TaskHolder<out ForegroundTask>>>,
    val tasksRegistry: Provider<TasksRegistry>,
    val tracker: Provider<TaskTracker>,
    val schedulers: Provider<Schedulers>,
) : Factory<Any> {
    override fun get(): Any {
        // Values are fetched afresh on each call, so whether two managers share the same sets or
        // registry depends on how the providers are scoped.
        val application = this.application.get()
        val blockingTasks = this.blockingTasks.get()
        val backgroundTasks = this.backgroundTasks.get()
        val foregroundTasks = this.foregroundTasks.get()
        val tasksRegistry = this.tasksRegistry.get()
        val tracker = this.tracker.get()
        val schedulers = this.schedulers.get()
        // The argument order differs from the field order: the lifecycle owner goes second, and
        // schedulers are passed before the tracker.
        return TaskManager(
            application,
            ProcessLifecycleOwner.get(),
            blockingTasks,
            backgroundTasks,
            foregroundTasks,
            tasksRegistry,
            schedulers,
            tracker,
        )
    }
}
