package app.deeplink4

import androidx.fragment.app.Fragment
import app.model2.ParcelableMarker

/**
 * Creates a fragment for the deeplink.
 **/
interface DeeplinkRouter {

    /**
     * resultKey is null when no fragment result is expected. A null return means no fragment was
     * built.
     */
    fun createFragment(
        deeplink: ParcelableMarker,
        resultKey: String?
    ): Fragment?
}
