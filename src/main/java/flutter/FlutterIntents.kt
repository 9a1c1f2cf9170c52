package flutter

import app.model2.ParcelableMarker
import com.google.gson.annotations.SerializedName

/** Messages from Flutter on the navigation-intent channel, told apart by their "type" label. */
sealed interface FlutterIntents {

    /** Open the native screen of [deeplink]; its result goes back under [requestId]. */
    data class FlutterIntent(
        @SerializedName("deeplink") val deeplink: ParcelableMarker,
        @SerializedName("requestId") val requestId: String?,
        @SerializedName("clearStack") val clearStack: Boolean?,
    ) : FlutterIntents
}
