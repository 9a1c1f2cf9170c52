/*
 * Base for types that build a fragment from a deeplink, possibly null.
 */
package app.deeplink4

import androidx.fragment.app.Fragment
import app.model2.ParcelableMarker

abstract class DeeplinkFragmentFactory {

    abstract fun createFragment(deeplink: ParcelableMarker): Fragment?
}
