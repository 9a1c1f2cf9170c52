/*
 * Builds a short task from an optional bundle by wrapping a BackgroundTask in a TaskRunner, then
 * in a ShortTask with a new TaskPolicy. Each call builds a new chain and passes this factory into
 * it.
 */
package shorttask

import android.os.Bundle
import app.resource.BackgroundTask
import com.fenrozo.android.service.short_task.ShortTaskCreator
import policy.TaskPolicy
import push.PushModule
import task.ShortTask
import task.TaskRunner

class ShortTaskFactory(val component: PushModule) : ShortTaskCreator {

    override fun createTask(bundle: Bundle?) =
        BackgroundTask(bundle, 2, this)
            .let { TaskRunner(it) }
            .let { ShortTask(it, TaskPolicy()) }
}
