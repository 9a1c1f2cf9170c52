/*
 * Creates a Flutter page fragment whose arguments carry the link and the initial route: create("",
 * "/home") stores a null link and the route "/home".
 */
package dependencies

import androidx.core.os.bundleOf
import callback.listener.Factory
import flutter2.FlutterPageFragment

/** Builds Flutter page fragments for links. */
class DependencyContainer : Factory {
    /** An empty link is left out, so the page opens at its route without a link for Flutter. */
    override fun create(deeplink: String, initRoute: String?): FlutterPageFragment =
        FlutterPageFragment().apply {
            arguments = bundleOf(
                "deeplink_key" to deeplink.takeIf { it.isNotEmpty() },
                "init_route_key" to initRoute,
            )
        }
}
