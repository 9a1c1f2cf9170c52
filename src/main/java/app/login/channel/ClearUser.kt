/*
 * Request body for the login channel whose single JSON field is type "clear_user".
 */
package app.login.channel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ClearUser(
    @SerializedName("type")
    val type: String = "clear_user"
) : Parcelable
