package app.login.channel

import android.os.Parcelable
import fj.b_2
import kotlinx.parcelize.Parcelize

/**
 * Each reply kind answers one request, and callers reject any reply whose kind differs from the
 * request sent.
 */
sealed interface LoginResult : Parcelable {

    @Parcelize
    data class ClearUserResult(
        @b_2("isSuccess")
        val isSuccess: Boolean
    ) : LoginResult

    @Parcelize
    data class CurrentUserResult(
        @b_2("userType")
        val userType: String?
    ) : LoginResult

    @Parcelize
    data class InitUserResult(
        @b_2("userType")
        val userType: String?,
        @b_2("error")
        val error: String?
    ) : LoginResult
}
