/*
 * Answers restore-id and user-type queries by sending a typed JSON request over a Flutter channel
 * and parsing the JSON reply. Each method serializes its request with Gson and passes it to
 * invokeMethod. It treats the reply "error", or a result of another subtype, as failure. Any
 * user-type string in the reply is mapped to UserType.
 */
package app.login.channel

import channels.ChannelBase
import app.dispatchers.DispatchersFactory
import app.flutter2.FlutterEngineHolder
import app.results.RestoreIdSource
import app.results.SetRestoreIdResult
import app.results.UserType
import com.google.gson.Gson
import java.util.Locale

class LoginChannelImpl(
    dispatchersFactory: DispatchersFactory,
    private val gson: Gson,
    flutterEngineProvider: FlutterEngineHolder,
) : ChannelBase(
    binaryMessenger = flutterEngineProvider.getBinaryMessenger(),
    channelName = "valtenia_login_channel",
    version = 1,
    dispatchersFactory = dispatchersFactory
), RestoreIdSource {

    /**
     * Sends a clear_user request and returns true only when the reply parses as ClearUserResult
     * with isSuccess true.
     */
    override suspend fun isRestoreIdAvailable(): Boolean {
        val request = ClearUser()
        val requestData = gson.toJson(request)
        val responseData = invokeMethod(requestData)
        // The literal reply "error" fails before parsing; any other reply must be a String, or the
        // cast below throws.
        if (responseData == "error") return false
        val response = gson.fromJson(responseData as String, LoginResult::class.java)
        if (response !is LoginResult.ClearUserResult) return false
        return response.isSuccess
    }

    override suspend fun fetchRestoreIdResult(): SetRestoreIdResult {
        val request = InitUser()
        val requestData = gson.toJson(request)
        val responseData = invokeMethod(requestData)
        if (responseData == "error") return SetRestoreIdResult.Error(null)
        val response = gson.fromJson(responseData as String, LoginResult::class.java)
        if (response !is LoginResult.InitUserResult) return SetRestoreIdResult.Error(null)

        // userType takes priority over error when both are present, and a reply with neither
        // becomes Error(null).
        return when {
            response.userType != null -> SetRestoreIdResult.Success(response.userType.parseUserType())
            response.error != null -> SetRestoreIdResult.Error(response.error)
            else -> SetRestoreIdResult.Error(null)
        }
    }

    /**
     * Sends get_current_user and returns null for an "error" reply, another result type, or a
     * missing userType.
     */
    override suspend fun fetchUserType(): UserType? {
        val request = GetCurrentUser()
        val requestData = gson.toJson(request)
        val responseData = invokeMethod(requestData)
        if (responseData == "error") return null
        val response = gson.fromJson(responseData as String, LoginResult::class.java)
        if (response !is LoginResult.CurrentUserResult) return null
        return response.userType?.parseUserType()
    }

    companion object {
        // Unknown types fall back to a regular user
        private fun String.parseUserType(): UserType {
            // Locale.ROOT keeps case folding independent of the device locale, so "ADMIN" maps to
            // Admin, and "guest" maps to User.
            return when (lowercase(Locale.ROOT)) {
                "admin" -> UserType.Admin
                "dealer" -> UserType.Dealer
                "user" -> UserType.User
                "holding" -> UserType.Holding
                "distributor" -> UserType.Distributor
                else -> UserType.User
            }
        }
    }
}
