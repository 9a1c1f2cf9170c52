/*
 * Wraps the decoded uri query parameter of an incoming Uri in a FlutterDeepLink with a null
 * initRoute; a missing parameter throws MissingQueryException.
 */
package app.deeplink.screen

import android.net.Uri
import app.deeplink4.DeeplinkParser
import errors.MissingQueryException
import app.deeplink2.FlutterDeepLink
import app.model2.ParcelableMarker

class UriDeeplinkParser : DeeplinkParser<ParcelableMarker> {

    override fun parse(uri: Uri): ParcelableMarker {
        val uriQuery = uri.getQueryParameter("uri")
            ?: throw MissingQueryException("Can't find required query with key uri")

        return FlutterDeepLink(Uri.parse(uriQuery), null)
    }
}
