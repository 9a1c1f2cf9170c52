/*
 * Turns a parsed UriDeeplink into a new SplashFragment, overriding the app.deeplink4 factory.
 */
package app.deeplink5

import androidx.fragment.app.Fragment
import app.model2.ParcelableMarker
import app.splash.SplashFragment
import app.urideeplink.UriDeeplink

class DeeplinkFragmentFactory : app.deeplink4.DeeplinkFragmentFactory() {

    override fun createFragment(deeplink: ParcelableMarker): Fragment {
        // Any other marker type throws IllegalArgumentException.
        require(deeplink is UriDeeplink)
        return SplashFragment()
    }
}
