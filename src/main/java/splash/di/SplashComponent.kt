/*
 * Declares what the splash feature can obtain from its component: a dependency container, a
 * deeplink fragment factory and router, app-link, navigation-result, Flutter and base navigation
 * channels, feature toggles, notifications, an undo stack and a route provider.
 */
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
 * Splash dependency surface: read-only services, each named by the type it returns.
 */
interface SplashComponent : Component {
    val dependencyContainer: DependencyContainer
    /**
     * The deeplink fragment factory and router are functions, whereas every other member is a
     * property.
     */
    fun deeplinkFragmentFactory(): DeeplinkFragmentFactory
    fun deeplinkRouter(): DeeplinkRouter
    val appLinkChannel: AppLinkChannel
    val navigationResultChannel: NavigationResultChannel
    val flutterChannel: FlutterChannel
    val baseNavigationChannel: BaseNavigationChannel
    val featureToggles: FeatureToggles
    val notificationHelper: NotificationHelper
    val undoStack: UndoStack
    val routeProvider: RouteProvider
}
