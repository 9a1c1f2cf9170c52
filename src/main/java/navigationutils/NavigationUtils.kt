/*
 * Finds the navigator of a fragment through the shared router lookup.
 */
package navigationutils

import androidx.fragment.app.Fragment
import app.login.ui.LoginView
import utils.CollectionUtils

object NavigationUtils {
    /** The navigator of [fragment]. */
    fun navigator(fragment: Fragment): LoginView = CollectionUtils.router(fragment)
}
