package featurebuilder

/** Builds the features a FeatureProvider provides. */
interface FeatureBuilder
