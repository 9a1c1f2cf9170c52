package app.login.channel

import android.os.Parcelable
import fj.b_2
import kotlinx.parcelize.Parcelize

/**
 * clearUser sends this default type and accepts only a ClearUserResult reply.
 */
@Parcelize
internal data class ClearUser(
    @b_2("type")
    val type: String = "clear_user"
) : Parcelable
