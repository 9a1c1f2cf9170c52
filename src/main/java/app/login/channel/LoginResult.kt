/*
 * Reply shapes for the login channel, each Parcelable and read from JSON by the serialized names
 * isSuccess, userType and error.
 */
package app.login.channel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

sealed interface LoginResult : Parcelable {

    @Parcelize
    data class ClearUserResult(
        @SerializedName("isSuccess")
        val isSuccess: Boolean
    ) : LoginResult

    @Parcelize
    data class CurrentUserResult(
        @SerializedName("userType")
        val userType: String?
    ) : LoginResult

    /**
     * Either field may be null, and the channel checks userType before error.
     */
    @Parcelize
    data class InitUserResult(
        @SerializedName("userType")
        val userType: String?,
        @SerializedName("error")
        val error: String?
    ) : LoginResult
}
