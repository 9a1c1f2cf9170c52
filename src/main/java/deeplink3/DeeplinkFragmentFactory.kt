/*
 * Accepts only a LoginDeeplink, throwing IllegalArgumentException from require for any other
 * marker, and returns a new LoginFragment on each call.
 */
package deeplink3

import androidx.fragment.app.Fragment
import app.deeplink4.DeeplinkFragmentFactory as BaseDeeplinkFragmentFactory
import app.login.LoginFragment
import app.model2.ParcelableMarker
import deeplinks.LoginDeeplink

class DeeplinkFragmentFactory : BaseDeeplinkFragmentFactory() {

    override fun createFragment(deeplink: ParcelableMarker): Fragment {
        require(deeplink is LoginDeeplink)

        return LoginFragment()
    }
}
