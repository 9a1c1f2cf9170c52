package delegate

import android.app.Application
import initializer.InitResult
import initializer.NotificationInitTask

/** What the Application runs in onCreate, handed in by members injection. */
class DelegateHolder(
    val initializer: StartupRunner,
    val application: Application,
)

/** Runs every start-up task once, CRITICAL ones first, and keeps what each reported. */
class StartupRunner(private val tasks: Set<NotificationInitTask>) {
    val results = LinkedHashMap<NotificationInitTask, InitResult>()

    fun initialize(application: Application) {
        tasks.sortedBy { it.priority }.forEach { results[it] = it.initialize(application) }
    }
}
