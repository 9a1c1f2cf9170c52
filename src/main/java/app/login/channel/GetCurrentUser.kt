/*
 * Request body for the login channel whose single JSON field is type "get_current_user".
 */
package app.login.channel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class GetCurrentUser(
    @SerializedName("type")
    val type: String = "get_current_user"
) : Parcelable
