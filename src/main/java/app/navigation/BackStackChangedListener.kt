/*
 * After each back stack change, calls onFinished on the topmost fragment if it implements
 * Listener; an empty stack gives null, which is skipped.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import callback.listener.Listener
import ru.valtenia.navigation.NavigationActivity

internal class BackStackChangedListener(private val activity: NavigationActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        activity.supportFragmentManager.fragments.lastOrNull().let { top ->
            if (top is Listener) {
                top.onFinished()
            }
        }
    }
}
