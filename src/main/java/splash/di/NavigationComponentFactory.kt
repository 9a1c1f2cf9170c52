/*
 * Builds NavigationActivity's view model by hand from objects owned by the parent splash
 * component. Each read of viewModelProvider makes the Flutter navigation actor from nine handlers
 * that share one undo stack and one Flutter channel. It then makes a navigation store from the
 * bootstrap, that actor, an action mapper and a reducer, and finally the view model over the store
 * and the parent's route provider.
 */
package splash.di

import app.auth.api.FeatureProvider
import app.feature.ToggleProviderFactory
import app.toggles.ProviderFactory
import app.navigation.NavigationViewModel
import app.navigation.handlers.AppLinkChannelHandler
import app.navigation.handlers.BackPressedHandlerImpl
import app.navigation.handlers.ClearStackFlutterActionHandler
import app.navigation.handlers.DeeplinkIntentSenderImpl
import app.navigation.handlers.DeeplinkNavigationHandler
import app.navigation.handlers.NavigationActionHandlerImpl
import app.navigation.handlers.NavigationResultSender
import app.navigation.handlers.PushNotificationHandler
import app.navigation.handlers.ScreenActionHandlerImpl
import app.navigation2.FlutterNavigationActor
import app.navigation2.InternalActionMapper
import app.navigation2.NavigationBootstrap
import app.navigation2.NavigationStore
import app.navigation2.StateReducer
import javax.inject.Provider
import ru.valtenia.navigation.NavigationActivity

/**
 * The navigation screen's child component: builds NavigationActivity's view model over the parent's
 * channels, stack and toggles. [onCreate] is true on a fresh start only, so the first screen opens once.
 */
class NavigationComponentFactory(
    private val parentComponent: SplashComponent,
    @Suppress("UNUSED_PARAMETER") activity: NavigationActivity,
    private val onCreate: Boolean,
) {
    /**
     * Each get() builds a new actor, store and view model; nothing is cached between calls.
     */
    val viewModelProvider: Provider<NavigationViewModel> = Provider {
        // Read once per get(), so all the handlers below work on the same stack and channel
        // instances.
        val stack = parentComponent.undoStack
        val flutterChannel = parentComponent.flutterChannel
        // The factories take javax.inject Providers, so the values already read are wrapped in
        // providers that always return them.
        val stackProvider = Provider { stack }
        val flutterChannelProvider = Provider { flutterChannel }
        // Each factory's result is cast to the handler type the actor takes; a result of another
        // type throws ClassCastException here.
        val actor = FlutterNavigationActor(
            ProviderFactory(stackProvider, 4).get() as NavigationActionHandlerImpl,
            ClearStackFlutterActionHandler(stack),
            FeatureProvider(Provider { parentComponent.navigationResultChannel }, 7).get() as NavigationResultSender,
            ProviderFactory(Provider { parentComponent.notificationHelper }, 5).get() as PushNotificationHandler,
            AppLinkChannelHandler(parentComponent.appLinkChannel),
            BackPressedHandlerImpl(stack, parentComponent.baseNavigationChannel),
            FeatureProvider(stackProvider, 8).get() as ScreenActionHandlerImpl,
            FeatureProvider(flutterChannelProvider, 9).get() as DeeplinkIntentSenderImpl,
            DeeplinkNavigationHandler(stack, flutterChannel),
        )
        // The bootstrap, mapper and reducer are built only when the factory asks its providers for
        // them; the actor provider always returns the one actor built above.
        val store = ToggleProviderFactory(
            Provider { NavigationBootstrap(onCreate, parentComponent.featureToggles) },
            Provider { actor },
            Provider { InternalActionMapper() },
            Provider { StateReducer() },
            2,
        ).get() as NavigationStore
        NavigationViewModel(store, parentComponent.routeProvider, flutterChannel)
    }
}
