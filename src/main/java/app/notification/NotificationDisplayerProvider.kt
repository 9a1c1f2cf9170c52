/*
 * Dagger factory that builds a new NotificationDisplayerImpl on each get call. It resolves all
 * four dependencies from their providers at that moment, not at construction, so provider scoping
 * decides whether they are shared.
 */
package app.notification

import android.app.Application
import com.fenrozo.android.service.short_task.TaskScheduler
import dagger.internal.Factory
import javax.inject.Provider
import app.intent.IntentFactory
import notificationapi.IdGenerator

class NotificationDisplayerProvider(
    private val applicationProvider: Provider<Application>,
    private val intentFactoryProvider: Provider<IntentFactory>,
    private val taskSchedulerProvider: Provider<TaskScheduler>,
    private val idGeneratorProvider: Provider<IdGenerator>
) : Factory<NotificationDisplayerImpl> {
    override fun get(): NotificationDisplayerImpl {
        val application = applicationProvider.get()
        val intentFactory = intentFactoryProvider.get()
        val taskScheduler = taskSchedulerProvider.get()
        val idGenerator = idGeneratorProvider.get()
        return NotificationDisplayerImpl(application, intentFactory, taskScheduler, idGenerator)
    }
}
