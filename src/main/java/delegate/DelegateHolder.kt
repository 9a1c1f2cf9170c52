/*
 * Holds the start-up runner and the Application for onCreate. The runner calls each task once, in
 * ascending priority, and sortedBy keeps the set's order for equal priorities.
 */
package delegate

import android.app.Application
import initializer.NotificationInitTask

/** What the Application runs in onCreate, handed in by members injection. */
class DelegateHolder(
    val initializer: StartupRunner,
    val application: Application,
)

/** Runs every start-up task once, CRITICAL ones first. */
class StartupRunner(private val tasks: Set<NotificationInitTask>) {
    fun initialize(application: Application) {
        tasks.sortedBy { it.priority }.forEach { it.initialize(application) }
    }
}
