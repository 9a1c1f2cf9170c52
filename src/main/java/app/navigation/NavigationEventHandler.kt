/*
 * Turns one-time navigation events from the view model into fragment manager operations on the
 * hosting activity. Each event type maps to one branch: requesting notification permission,
 * showing a fragment or a deep link, delivering a fragment result, and several ways of popping or
 * removing fragments. Most branches read the current fragments list, so their effect depends on
 * which fragment is on top when the event arrives.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import flutterscreen.FlutterScreenFragment
import app.login.ui.BaseLoginFragment
import navigation.NavigationOneTimeEvent
import ru.valtenia.navigation.NavigationActivity

internal class NavigationEventHandler(
    private val activity: NavigationActivity,
) : (NavigationOneTimeEvent) -> Unit {
    override fun invoke(event: NavigationOneTimeEvent) {
        when (event) {
            is NavigationOneTimeEvent.RequestNotificationPermission -> activity.notificationPermissionDelegate.requestNotificationPermission()

            is NavigationOneTimeEvent.PopFlutterFragment -> activity.supportFragmentManager.apply {
                // Pops only when a Flutter screen is on top; otherwise the event does nothing.
                if (fragments.lastOrNull() is FlutterScreenFragment) {
                    popBackStack()
                }
            }

            is NavigationOneTimeEvent.FragmentResult -> activity.supportFragmentManager.setFragmentResult(
                event.requestKey,
                bundleOf("android_result" to event.result),
            )

            is NavigationOneTimeEvent.ShowFragment -> activity.showFragment(
                deeplink = event.screen,
                resultKey = event.tag,
                replaceCurrent = event.replace,
                clearPrevious = event.clearPrevious,
                addToBackStack = event.addToBackStack,
            )

            is NavigationOneTimeEvent.CloseCurrent -> activity.supportFragmentManager.apply {
                val lastFragment = fragments.lastOrNull()
                // A single remaining fragment would leave the activity empty after the pop, so the
                // activity finishes as well; for example, size 1 means pop and finish, and size 3
                // means pop down to 2.
                when (fragments.size) {
                    1 -> {
                        // onFragmentVisible receives the fragment that is about to close, before
                        // the pop runs.
                        activity.onFragmentVisible(lastFragment)
                        // The immediate pop runs synchronously, so finish is called only after the
                        // fragment has been removed.
                        popBackStackImmediate()
                        activity.finish()
                    }

                    else -> {
                        activity.onFragmentVisible(lastFragment)
                        popBackStackImmediate()
                    }
                }
            }

            is NavigationOneTimeEvent.ClearBackStack -> {
                val fragments = activity.supportFragmentManager.fragments.toMutableList()
                // The bottom fragment is kept
                if (fragments.isNotEmpty()) fragments.removeAt(0)
                // Removal goes top-first: for example, [A, B, C] becomes [C, B] and A stays.
                fragments.reverse()
                // All removals happen in one transaction.
                activity.supportFragmentManager.commit {
                    fragments.forEach { remove(it) }
                }
            }

            is NavigationOneTimeEvent.OpenDeeplink -> activity.showDeeplink(
                deeplink = event.intent,
                clearPrevious = false,
                replaceCurrent = event.flag,
            )

            is NavigationOneTimeEvent.RemoveLoginFragment -> activity.supportFragmentManager.fragments
                .lastOrNull()
                .let { it as? BaseLoginFragment }
                ?.let { primaryNavigationFragment ->
                    activity.supportFragmentManager.commit {
                        // Runs only when a login fragment is on top; it is removed by a
                        // transaction, not popped from the back stack.
                        remove(primaryNavigationFragment)
                    }
                }
        }
    }
}
