/*
 * Holds one process-wide reporter, created lazily. Its core records when it was built and owns a
 * controller with a single worker thread and the state of the unsent-reports check.
 */
package crash

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/** FirebaseCrashlytics: its [core]. */
class CrashReporter private constructor() {
    val core = Core()

    /** CrashlyticsCore: when it started and its [controller]. */
    class Core {
        // Taken when getInstance first runs, since the core is built then.
        val startTime = System.currentTimeMillis()
        val controller = Controller()
    }

    /** CrashlyticsController: its [worker], and the unsent-reports check. */
    class Controller {
        val worker: ExecutorService = Executors.newSingleThreadExecutor()
        val unsentChecked = AtomicBoolean(false)
        val unsentReports = TaskCompletionSource<Boolean>()
        val log = mutableListOf<String>()
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls all get the same instance.
         */
        private val reporter by lazy { CrashReporter() }

        fun getInstance() = reporter
    }
}
