/*
 * Declares the single factory step from build information to FeatureToggles, for implementations
 * to supply.
 */
package app.mapping2

import app.routing.BuildInfoSource
import feature.FeatureToggles

/**
 * Returns the feature toggles for the given build.
 */
public interface FeatureTogglesFactory {
    public fun create(buildInfo: BuildInfoSource): FeatureToggles
}
