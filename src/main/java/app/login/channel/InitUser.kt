/*
 * Request body for the login channel whose single JSON field is type "init_user".
 */
package app.login.channel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InitUser(
    @SerializedName("type")
    val type: String = "init_user"
) : Parcelable
