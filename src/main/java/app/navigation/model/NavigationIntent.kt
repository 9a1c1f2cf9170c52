/*
 * Parcelable navigation commands exchanged as JSON: one type per stack operation, a result carrier
 * and a field-less back action. SerializedName pins each wire key, so renaming a property leaves
 * the JSON format unchanged.
 */
package app.navigation.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

interface NavigationIntent : Parcelable {

    @Parcelize
    data class PushScreen(
        @SerializedName("routeName") val routeName: String?,
        @SerializedName("screenId") val screenId: String,
    ) : NavigationIntent

    @Parcelize
    data class ReplaceScreen(
        @SerializedName("oldRouteName") val oldRouteName: String?,
        @SerializedName("newRouteName") val newRouteName: String?,
        @SerializedName("oldScreenId") val oldScreenId: String,
        @SerializedName("newScreenId") val newScreenId: String,
    ) : NavigationIntent

    @Parcelize
    data class PopScreen(
        @SerializedName("routeName") val routeName: String?,
        @SerializedName("screenId") val screenId: String,
    ) : NavigationIntent

    /**
     * Wraps the FlutterResult as a nested object under the result key.
     */
    @Parcelize
    data class ResultFromScreen(
        @SerializedName("result") val result: FlutterResult
    ) : NavigationIntent

    /**
     * Has no fields, so a single shared instance serves every back action.
     */
    @Parcelize
    object Back : NavigationIntent
}
