/*
 * Declares a suspend multipart POST to the relative path login, sending email, password and
 * remember parts with the X-Requested-With header and returning a Result.
 */
package app.auth.api

import result.Result
import okhttp3.MultipartBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LoginService {

  @Headers("X-Requested-With: XMLHttpRequest")
  @Multipart
  @POST("login")
  suspend fun login(
      @Part email: MultipartBody.Part,
      @Part password: MultipartBody.Part,
      @Part remember: MultipartBody.Part
  ): Result<Unit>
}
