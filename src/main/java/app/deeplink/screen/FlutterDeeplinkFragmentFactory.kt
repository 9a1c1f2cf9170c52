/*
 * Builds a fragment for a FlutterDeepLink by handing its uri string and initRoute to the
 * container's Factory.
 */
package app.deeplink.screen

import androidx.fragment.app.Fragment
import callback.listener.Factory
import app.deeplink4.DeeplinkFragmentFactory
import dependencies.DependencyContainer
import app.deeplink2.FlutterDeepLink
import app.model2.ParcelableMarker

class FlutterDeeplinkFragmentFactory(
    dependencyContainer: DependencyContainer
) : DeeplinkFragmentFactory() {

    private val fragmentFactory: Factory = dependencyContainer

    override fun createFragment(deeplink: ParcelableMarker): Fragment {
        // Other link types throw IllegalArgumentException; the check also smart-casts deeplink so
        // the next line can read uri and initRoute.
        require(deeplink is FlutterDeepLink)
        return fragmentFactory.create(deeplink.uri.toString(), deeplink.initRoute)
    }
}
