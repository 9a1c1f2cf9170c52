/*
 * Builds one object on each get() call by switching on a fixed id and passing the provider's
 * single value to the matching constructor or cast. Most ids wrap that value in a newly built
 * instance, so repeated calls give new objects. Id 1 asks Retrofit for a FeaturesApi
 * implementation. Id 2 returns the provider's value itself.
 */
package app.toggles

import android.content.res.Resources
import app.di.Provider
import app.di.factory.Factory
import app.features.FeaturesApi
import app.history.UndoStack
import app.login2.LoginErrorMessages
import app.network.CallAdapterFactory
import app.network.ErrorHandler
import app.network.UserAgentProviderImpl
import app.network.restore.SessionUserInteractor
import app.navigation.handlers.NavigationActionHandlerImpl
import app.notification.NotificationIdGenerator
import app.notification.NotificationPushForwarder
import app.navigation.handlers.PushNotificationHandler
import app.notification.di.NotificationHelper
import app.notification.di.PushModule
import app.results.RestoreIdSource
import app.routing.BuildInfoSource
import app.util.preferences.PreferencesFactory
import com.fenrozo.android.enabler.TogglesStorage
import retrofit2.Retrofit

/**
 * The id picks which object to build from the single provider. Any id outside 0..9 builds a
 * SessionUserInteractor.
 */
class ProviderFactory(
    private val provider: Provider<*>,
    private val id : Int
) : Factory<Any> {

    /**
     * The provider's value must match the cast for this id, or a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        // Example: id 7 casts the value to BuildInfoSource and returns a new UserAgentProviderImpl
        // around it.
        return when(id){
            0 -> RemoteFeatureDecorator(provider.get() as TogglesStorage)
            // Retrofit.create builds an implementation of the interface. The elvis check turns a
            // null result into a NullPointerException with the given message.
            1 -> (provider.get() as Retrofit).create(FeaturesApi::class.java)
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            // Returned as is, without wrapping: the same object the provider gives.
            2 -> provider.get() as BuildInfoSource
            3 -> LoginErrorMessages(provider.get() as Resources)
            4 -> NavigationActionHandlerImpl(provider.get() as UndoStack)
            5 -> PushNotificationHandler(provider.get() as NotificationHelper)
            6 -> CallAdapterFactory(provider.get() as ErrorHandler)
            7 -> UserAgentProviderImpl(provider.get() as BuildInfoSource)
            8 -> NotificationIdGenerator(provider.get() as PreferencesFactory)
            9 -> NotificationPushForwarder(provider.get() as PushModule)
            else -> SessionUserInteractor(provider.get() as RestoreIdSource)
        }
    }
}
