package factory

import app.mapping2.ScreenMapper
import app.routing.DeepLinkSource
import feature.FeatureToggles

/**
 * Ignores the deep link source; each call returns a new FeatureToggles.
 */
class DefaultFactory : ScreenMapper {
    override fun map(deepLinkSource: DeepLinkSource): FeatureToggles {
        return FeatureToggles()
    }
}
