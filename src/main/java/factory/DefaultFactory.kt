package factory

import app.mapping2.FeatureTogglesFactory
import app.routing.BuildInfoSource
import feature.FeatureToggles

/**
 * Ignores the build info; each call returns a new FeatureToggles.
 */
class DefaultFactory : FeatureTogglesFactory {
    override fun create(buildInfo: BuildInfoSource): FeatureToggles {
        return FeatureToggles()
    }
}
