package app.navigation2

import mvi.Mapper
import navigation.NavigationCommand
import navigation.NavigationEvent

class InternalActionMapper : Mapper<NavigationCommand, NavigationEvent> {
  /**
   * Each command maps to the event of the same name and copies its fields. The when has no else
   * branch, so a new command needs a branch here.
   */
  override fun map(
    internalAction: NavigationCommand,
  ): NavigationEvent = when (internalAction) {
    is NavigationCommand.RequestNotificationPermission ->
      NavigationEvent.RequestNotificationPermission

    is NavigationCommand.AddFlutterFragment ->
      NavigationEvent.AddFlutterFragment(
        deeplink = internalAction.deeplink,
        replaceCurrent = internalAction.replaceCurrent,
      )

    is NavigationCommand.AddAndroidFragment ->
      NavigationEvent.AddAndroidFragment(
        deeplink = internalAction.deeplink,
        requestId = internalAction.requestId,
        replaceCurrent = internalAction.replaceCurrent,
        clearStack = internalAction.clearStack,
      )

    is NavigationCommand.PopLastFlutterFragment ->
      NavigationEvent.PopLastFlutterFragment

    is NavigationCommand.SetResultFromFlutter ->
      NavigationEvent.SetResultFromFlutter(
        resultData = internalAction.resultData,
        screenTag = internalAction.screenTag,
      )

    is NavigationCommand.HandleBackPressed ->
      NavigationEvent.HandleBackPressed

    is NavigationCommand.ClearStack ->
      NavigationEvent.ClearStack

    is NavigationCommand.CloseCurrentAndroidFragment ->
      NavigationEvent.CloseCurrentAndroidFragment
  }
}
