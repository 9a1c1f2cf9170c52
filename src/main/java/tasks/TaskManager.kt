/*
 * Runs the app's start-up, background and foreground tasks from the process lifecycle. initialize
 * registers the manager as an observer, and lifecycle events then drive it. onCreate runs the
 * blocking tasks on the calling thread and launches the background tasks on the IO dispatcher.
 * Each onStart runs the foreground tasks again. Every run goes through the tracker and then adds
 * the task's class name to the registry, which is shared across threads.
 */
package tasks

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import common.Schedulers
import initializer.InitResult
import initializer.NotificationInitTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import taskholders.TaskHolder
import tracking.TaskTracker

/** A task run on the main thread as the process starts, before the app goes on. */
interface BlockingTask {
    fun run(application: Application)
}

/** A task run once on a background thread after the process starts. */
interface BackgroundTask {
    fun run(application: Application)
}

/** A task run on the main thread each time the app comes to the foreground. */
interface ForegroundTask {
    fun run(application: Application)
}

/** A tracked unit of work. */
fun interface TrackedBlock {
    fun invoke(): Any?
}

/** The names of the tasks that have run, in order. */
interface TasksRegistry {
    val finished: List<String>

    fun finish(name: String)
}

/** The registry the task manager records into, kept in memory for the process's life. */
class TasksRegistryImpl : TasksRegistry {
    /**
     * Synchronised because the IO coroutine and the main thread both append to it.
     */
    override val finished: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    override fun finish(name: String) {
        finished += name
    }
}

/**
 * Runs the app's tasks over the process lifecycle of [lifecycleOwner]: when the process starts, the blocking
 * tasks at once and the background tasks on [schedulers]' IO dispatcher; the foreground tasks each time the app
 * comes to the foreground. Each run goes through [tracker] and is recorded in [tasksRegistry]. It starts
 * watching the lifecycle as a start-up task.
 */
class TaskManager(
    private val application: Application,
    private val lifecycleOwner: LifecycleOwner,
    private val blockingTasks: Set<BlockingTask>,
    private val backgroundTasks: Set<TaskHolder<out BackgroundTask>>,
    private val foregroundTasks: Set<TaskHolder<out ForegroundTask>>,
    private val tasksRegistry: TasksRegistry,
    private val schedulers: Schedulers,
    private val tracker: TaskTracker,
) : NotificationInitTask, DefaultLifecycleObserver {
    override val priority = NotificationInitTask.Priority.CRITICAL

    override fun initialize(application: Application): InitResult {
        // A LifecycleRegistry brings a new observer up to its current state, so onCreate and
        // onStart still run when the process has already started.
        lifecycleOwner.lifecycle.addObserver(this)
        return InitResult.Success
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Runs one after another on the thread that delivers onCreate, before onCreate returns.
        blockingTasks.forEach { run(it::class.java.name) { it.run(application) } }
        // onCreate returns without waiting; background tasks may still be running when onStart
        // runs the foreground tasks.
        CoroutineScope(schedulers.io).launch {
            // holder.task is read on the IO thread, so building each background task also happens
            // off the main thread.
            backgroundTasks.forEach { holder -> holder.task.let { run(it::class.java.name) { it.run(application) } } }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs on each foreground entry, so a foreground task's name is added to the registry once
        // per onStart.
        foregroundTasks.forEach { holder -> holder.task.let { run(it::class.java.name) { it.run(application) } } }
    }

    private fun run(name: String, block: () -> Unit) {
        tracker.track(name) { block() }
        // The name is recorded only after tracker.track returns, so the registry lists tasks that
        // have finished, in that order.
        tasksRegistry.finish(name)
    }
}
