package app.login.channel

import android.os.Parcelable
import fj.b_2
import kotlinx.parcelize.Parcelize

/**
 * initUser sends this default type and accepts only an InitUserResult reply.
 */
@Parcelize
internal data class InitUser(
    @b_2("type")
    val type: String = "init_user"
) : Parcelable
