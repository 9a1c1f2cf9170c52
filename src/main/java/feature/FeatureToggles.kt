/*
 * Declares feature toggles as properties delegated to FeatureBucket's feature helper, each given a
 * string key, a title, an owning team and a default of false.
 */
package feature

import app.model.OwnerTeam
import app.toggle.FeatureBucket

class FeatureToggles : FeatureBucket() {

    val isSomeFeatureEnabled by feature(
        title = "Описание фичи",
        key = "some_feature_key",
        defaultValue = false,
        owner = OwnerTeam.Valtenia_Unit,
    )

    val isNativeLoginFlowEnabled by feature(
        title = "Флоу логина на нативных экранах",
        key = "native_login_flow",
        defaultValue = false,
        owner = OwnerTeam.Valtenia_Unit,
    )
}
