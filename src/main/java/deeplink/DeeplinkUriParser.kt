/*
 * Builds an AndroidScreenDeeplink from the URI's "title" query parameter and throws
 * MissingQueryException when that parameter is absent, so the title is never null.
 */
package deeplink

import android.net.Uri
import app.deeplink4.DeeplinkParser
import app.model2.ParcelableMarker
import errors.MissingQueryException

class DeeplinkUriParser : DeeplinkParser<ParcelableMarker> {
    override fun parse(deepLink: Uri): ParcelableMarker {
        return AndroidScreenDeeplink(
            title = deepLink.getQueryParameter("title")
                ?: throw MissingQueryException("Can't find required query with key title")
        )
    }
}
