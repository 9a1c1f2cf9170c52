/*
 * Parcelable result model. An Android screen result serializes through Gson as type, requestId and
 * data, with type defaulting to set_android_result.
 */
package app.navigation.result

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

sealed interface ScreenResult: Parcelable {

    @Parcelize
    data class AndroidScreenResult(
        @SerializedName("type")
        private val type: String = "set_android_result",

        @SerializedName("requestId")
        private val requestId: String,

        @SerializedName("data")
        private val data: String
    ) : ScreenResult
}
