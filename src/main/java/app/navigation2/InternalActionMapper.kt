/*
 * Turns the commands the navigation actor emits into one-time events and keeps no state of its
 * own. Some commands become events with no parameters, while fragment and result commands carry
 * their deeplink, request id, tag and flags into event fields.
 */
package app.navigation2

import mvi.Mapper
import navigation.NavigationCommand
import navigation.NavigationEvent
import navigation.NavigationOneTimeEvent

/**
 * Some names change along the way. AddFlutterFragment's replaceCurrent becomes flag.
 * AddAndroidFragment always sets addToBackStack to true and uses requestId as the tag.
 * SetResultFromFlutter's screenTag becomes requestKey. CloseCurrentAndroidFragment becomes
 * RemoveLoginFragment.
 */
class InternalActionMapper : Mapper<NavigationCommand, NavigationEvent> {
  /**
   * Each command maps to the one-time event that carries it out and copies its fields. The when has
   * no else branch, so a new command needs a branch here.
   */
  override fun map(
    internalAction: NavigationCommand,
  ): NavigationEvent = when (internalAction) {
    is NavigationCommand.RequestNotificationPermission ->
      NavigationOneTimeEvent.RequestNotificationPermission

    is NavigationCommand.AddFlutterFragment ->
      NavigationOneTimeEvent.OpenDeeplink(
        intent = internalAction.deeplink,
        flag = internalAction.replaceCurrent,
      )

    is NavigationCommand.AddAndroidFragment ->
      NavigationOneTimeEvent.ShowFragment(
        screen = internalAction.deeplink,
        tag = internalAction.requestId,
        addToBackStack = true,
        replace = internalAction.replaceCurrent,
        clearPrevious = internalAction.clearStack,
      )

    is NavigationCommand.PopLastFlutterFragment ->
      NavigationOneTimeEvent.PopFlutterFragment

    is NavigationCommand.SetResultFromFlutter ->
      NavigationOneTimeEvent.FragmentResult(
        result = internalAction.resultData,
        requestKey = internalAction.screenTag,
      )

    is NavigationCommand.HandleBackPressed ->
      NavigationOneTimeEvent.CloseCurrent

    is NavigationCommand.ClearStack ->
      NavigationOneTimeEvent.ClearBackStack

    is NavigationCommand.CloseCurrentAndroidFragment ->
      NavigationOneTimeEvent.RemoveLoginFragment
  }
}
