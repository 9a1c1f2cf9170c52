package app.features

import hr.f_2
import result.Result

interface FeaturesApi {

  @f_2("api2/features")
  suspend fun fetchFeatures(): Result<FeaturesResponse>
}
