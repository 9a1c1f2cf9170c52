/*
 * Retrofit service that fetches feature toggles from api2/features as a Result.
 */
package app.features

import retrofit2.http.GET
import result.Result

interface FeaturesApi {

  @GET("api2/features")
  suspend fun fetchFeatures(): Result<FeaturesResponse>
}
