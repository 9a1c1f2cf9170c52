/*
 * Routes each navigation action to one handler and returns a flow of navigation commands. Flutter
 * stack changes, Flutter intents, back presses and deeplinks return the handler's own flow.
 * Pushes, app links, links sent to Flutter, Android fragment stack changes and screen results are
 * handled only for their side effects and return an empty flow.
 */
package app.navigation2

import app.navigation.handlers.AppLinkHandler
import app.navigation.handlers.BackPressedHandler
import app.navigation.handlers.DeeplinkHandler
import app.navigation.handlers.DeeplinkIntentSender
import app.navigation.handlers.FlutterActionHandler
import app.navigation.handlers.NavigationActionHandler
import app.navigation.handlers.PushHandler
import app.navigation.handlers.ResultSender
import app.navigation.handlers.ScreenActionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import mvi.Actor
import navigation.NavigationAction
import navigation.NavigationCommand
import navigation.NavigationState

internal class FlutterNavigationActor(
  private val flutterStackUseCase: NavigationActionHandler,
  private val flutterIntentUseCase: FlutterActionHandler,
  private val androidScreenResultUseCase: ResultSender,
  private val handlePushUseCase: PushHandler,
  private val handleAppLinkUseCase: AppLinkHandler,
  private val onBackPressedUseCase: BackPressedHandler,
  private val handleStackUseCase: ScreenActionHandler,
  private val handleFlutterLinkUseCase: DeeplinkIntentSender,
  private val handleDeeplinkUseCase: DeeplinkHandler,
) : Actor<NavigationAction, NavigationState, NavigationCommand> {

  /**
   * The when has no else branch, so a new action type needs a branch here. previousState is never
   * read.
   */
  override fun process(
    action: NavigationAction,
    previousState: NavigationState,
  ): Flow<NavigationCommand> =
    when (action) {
      is NavigationAction.OnFlutterStackChanged ->
        flutterStackUseCase.handle(action.flutterAction)

      is NavigationAction.OnFlutterIntentReceived ->
        flutterIntentUseCase.handle(action.flutterIntentAction)

      is NavigationAction.HandlePush -> {
        // This runs as soon as process is called, before the empty flow is returned, so the effect
        // does not wait for anyone to collect the flow.
        handlePushUseCase.handlePush(push = action.push)
        emptyFlow()
      }

      is NavigationAction.HandleAppLink -> {
        handleAppLinkUseCase.handleAppLink(appLink = action.appLink)
        emptyFlow()
      }

      is NavigationAction.OnBackPressed -> onBackPressedUseCase.invoke()

      is NavigationAction.HandleLinkInFlutter -> {
        // Unlike HandleDeeplink, this sends the link to Flutter without producing any commands for
        // the store.
        handleFlutterLinkUseCase.sendDeeplink(deeplink = action.deeplink)
        emptyFlow()
      }

      is NavigationAction.RemoveAndroidFragmentFromStack,
      is NavigationAction.AddAndroidFragmentToStack,
      -> {
        // Both fragment actions go to one handler, which gets the whole action and must tell the
        // two cases apart.
        handleStackUseCase.handleAction(action = action)
        emptyFlow()
      }

      is NavigationAction.SetScreenResultToFlutter -> {
        androidScreenResultUseCase.sendResult(
          result = action.result,
          requestId = action.requestId,
        )
        emptyFlow()
      }

      is NavigationAction.HandleDeeplink ->
        handleDeeplinkUseCase.handle(
          deeplink = action.deeplink,
          requestId = action.requestId,
          screen = action.screen,
          replaceCurrent = action.replaceCurrent,
        )
    }
}
