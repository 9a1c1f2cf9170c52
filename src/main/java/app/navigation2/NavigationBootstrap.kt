/*
 * Supplies the store's startup commands. When Flutter is enabled, these are a permission request
 * followed by the first screen; otherwise there are none. The login flow toggle chooses between an
 * Android fragment with an empty deeplink and a Flutter fragment opened at the root show route.
 */
package app.navigation2

import androidx.core.net.toUri
import app.deeplink2.FlutterDeepLink
import deeplinks.EmptyDeeplink
import feature.FeatureToggles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import mvi.ActionSource
import navigation.NavigationCommand

class NavigationBootstrap(
  private val flutterEnabled: Boolean,
  private val coreFeatures: FeatureToggles,
) : ActionSource<NavigationCommand> {

  override fun actions(): Flow<NavigationCommand> = when (flutterEnabled) {
    true -> flowOf(
      // На старте запрашиваем разрешение на уведомления
      NavigationCommand.RequestNotificationPermission,
      // Затем переходим к следующему экрану
      if (coreFeatures.isNativeLoginFlowEnabled) {
        // flowOf evaluates its arguments eagerly, so the toggle is read when actions() is called,
        // not when the flow is collected.
        NavigationCommand.AddAndroidFragment(deeplink = EmptyDeeplink(), requestId = null)
      } else {
        // Начальный /root/show - это и есть начальный deeplink во флаттер
        NavigationCommand.AddFlutterFragment(
          deeplink = FlutterDeepLink(
            "app.example://1/root/show".toUri(),
            null,
          ),
          replaceCurrent = false,
        )
      },
    )

    // With Flutter disabled, the store starts with no command at all, not even the permission
    // request.
    false -> emptyFlow()
  }

  override fun start() {}
}
