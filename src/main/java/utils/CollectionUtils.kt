/*
 * router casts the hosting activity to LoginView, so a detached fragment or a different host
 * throws.
 */
package utils

import androidx.fragment.app.Fragment
import app.login.ui.LoginView

object CollectionUtils {
    /** The navigator of a screen: the activity that hosts [fragment]. */
    fun router(fragment: Fragment): LoginView = fragment.requireActivity() as LoginView
}
