/*
 * Contract for turning a Uri into a deeplink of type D.
 */
package app.deeplink4

import android.net.Uri
import app.model2.ParcelableMarker

interface DeeplinkParser<D : ParcelableMarker> {

    fun parse(uri: Uri): D
}
