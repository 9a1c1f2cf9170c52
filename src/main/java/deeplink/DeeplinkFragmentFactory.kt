/*
 * Turns a parsed deeplink into a DemoFragment built from its title; any deeplink that is not an
 * AndroidScreenDeeplink fails the require check with IllegalArgumentException.
 */
package deeplink

import androidx.fragment.app.Fragment
import app.deeplink4.FragmentFactory
import app.model2.ParcelableMarker
import demo.ui.DemoFragment

class DeeplinkFragmentFactory : FragmentFactory() {
    override fun createFragment(deeplink: ParcelableMarker): Fragment {
        require(deeplink is AndroidScreenDeeplink)
        return DemoFragment.newInstance(deeplink.title)
    }
}
