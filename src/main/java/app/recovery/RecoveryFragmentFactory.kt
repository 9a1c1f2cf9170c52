/*
 * Creates the recovery screen as a page opened at the fixed link, with null as the second
 * argument.
 */
package app.recovery

import androidx.fragment.app.Fragment
import app.deeplink4.DeeplinkFragmentFactory
import app.model2.ParcelableMarker
import callback.listener.Factory

/** The password-recovery screen is a Flutter page: its link opens one at [LINK]. */
class RecoveryFragmentFactory(private val pages: Factory) : DeeplinkFragmentFactory() {

    override fun createFragment(deeplink: ParcelableMarker): Fragment {
        // require throws IllegalArgumentException for any other link type, so a misrouted link
        // fails here.
        require(deeplink is RecoveryDeeplink)
        return pages.create(LINK, null)
    }

    companion object {
        const val LINK = "ru.valtenia://1/recovery/show"
    }
}
