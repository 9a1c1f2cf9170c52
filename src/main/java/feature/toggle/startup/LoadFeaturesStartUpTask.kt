/*
 * Startup task that loads feature toggles through TogglesLoader on a background coroutine and
 * saves them into TogglesStorage. It runs at regular priority and reports success as soon as the
 * load is launched.
 */
package feature.toggle.startup

import android.app.Application
import app.dispatchers.DispatchersFactory
import initializer.InitResult
import initializer.NotificationInitTask
import app.toggles2.TogglesLoader
import com.fenrozo.android.enabler.TogglesStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadFeaturesStartUpTask(
    dispatchers: DispatchersFactory,
    private val togglesStorage: TogglesStorage,
    private val interactor: TogglesLoader
) :
    NotificationInitTask {

    override val priority: NotificationInitTask.Priority
        get() = NotificationInitTask.Priority.REGULAR
    /**
     * The scope is created once per task instance on the factory's dispatcher, and nothing here
     * cancels it, so the launched load outlives initialize.
     */
    private val scope = CoroutineScope(dispatchers.dispatcher())

    override fun initialize(application: Application): InitResult {

        // Fire-and-forget: initialize does not wait for loading or storing. A failure here cannot
        // change the InitResult.
        scope.launch {
            // store runs only after loadToggles returns; if loading throws, nothing is stored.
            togglesStorage.store(
                toggles = interactor.loadToggles()
            )
        }

        return InitResult.Success
    }
}
