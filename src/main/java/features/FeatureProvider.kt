package features

import featurebuilder.FeatureBuilder

/** Provides the features its builder makes. */
class FeatureProvider(private val featureBuilder: FeatureBuilder)
