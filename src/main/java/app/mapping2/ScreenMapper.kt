package app.mapping2

import app.routing.DeepLinkSource
import feature.FeatureToggles

/**
 * Returns the feature toggles for the given deeplink route.
 */
public interface ScreenMapper {
    public fun map(deeplinkRoute: DeepLinkSource): FeatureToggles
}
