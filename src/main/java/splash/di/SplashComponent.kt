package splash.di

import app.history.UndoStack
import app.navigation.model.RouteProvider
import app.navigation.result.NavigationResultChannel
import applink.AppLinkChannel
import deeplink2.DeeplinkFragmentFactory
import app.deeplink4.DeeplinkRouter
import navigation.BaseNavigationChannel
import feature.FeatureToggles
import flutter.FlutterChannel
import container.DependencyContainer
import base.Component
import notifications.NotificationHelper

/**
 * Splash dependency surface: ten read-only services. Rely on each property's type for what it
 * returns, and use the names exactly as they stand.
 */
interface SplashComponent : Component {
    val router2: DependencyContainer
    fun analytics(): DeeplinkFragmentFactory
    fun deeplinkRouter(): DeeplinkRouter
    val resourceProvider: AppLinkChannel
    val dispatchers: NavigationResultChannel
    val bootstrap: FlutterChannel
    val settings2: BaseNavigationChannel
    val sessionStore: FeatureToggles
    val navigationProvider: NotificationHelper
    val featureFlags: UndoStack
    val linkProvider: RouteProvider
}
