package app.login.channel

import android.os.Parcelable
import fj.b_2
import kotlinx.parcelize.Parcelize

/**
 * getUserType sends this default type and accepts only a CurrentUserResult reply.
 */
@Parcelize
internal data class GetCurrentUser(
    @b_2("type")
    val type: String = "get_current_user"
) : Parcelable
