/*
 * Implements AuthService by posting the username, the password and a remember flag that is always
 * true as multipart form fields to LoginService.login, returning its Result unchanged.
 */
package auth

import app.auth.api.LoginService
import okhttp3.MultipartBody
import result.Result

/** Checks the credentials with the backend's login form; the session stays in the cookies, remembered. */
class LoginServiceAuth(private val loginService: LoginService) : AuthService {
    override suspend fun authenticate(username: String, password: String): Result<Unit> = loginService.login(
        MultipartBody.Part.createFormData("email", username),
        MultipartBody.Part.createFormData("password", password),
        MultipartBody.Part.createFormData("remember", "true"),
    )
}
