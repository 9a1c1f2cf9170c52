/*
 * A parcelable carrier for a Flutter entry URI and an optional initial route, so it can travel in
 * a Bundle.
 */
package app.deeplink2

import android.net.Uri
import app.model2.ParcelableMarker
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlutterDeepLink(val uri: Uri, val initRoute: String?) : ParcelableMarker
