/*
 * Parses every Uri into a new UriDeeplink and ignores the Uri's contents.
 */
package app.deeplink5

import android.net.Uri
import app.deeplink4.DeeplinkParser
import app.model2.ParcelableMarker
import app.urideeplink.UriDeeplink

class UriDeeplinkParser : DeeplinkParser<ParcelableMarker> {

    override fun parse(uri: Uri): ParcelableMarker = UriDeeplink()
}
