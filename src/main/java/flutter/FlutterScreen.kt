package flutter

import com.google.gson.annotations.SerializedName

/** Messages to Flutter on the navigation-intent channel. */
sealed interface FlutterScreen {

    /** Open [deeplink] inside Flutter's navigator. */
    data class OpenFlutterScreen(@SerializedName("deeplink") val deeplink: String) : FlutterScreen
}
