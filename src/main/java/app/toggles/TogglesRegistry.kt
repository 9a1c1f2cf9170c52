package app.toggles

import app.mapping2.FeatureTogglesFactory
import app.routing.BuildInfoSource
import app.toggle.FeatureBucket
import app.toggles.core.AppFeatures
import app.toggles.core.FeatureDecorator
import app.toggles.core.FeatureStore
import app.toggles.model.Feature

/**
 * Builds every bucket from the build info at construction, then wraps each feature with all
 * decorators.
 */
class TogglesRegistry(
    buildInfo: BuildInfoSource,
    togglesFactories: Set<FeatureTogglesFactory>,
    decorators: List<FeatureDecorator>
) : AppFeatures {

    private val store = FeatureStore()

    init {
        togglesFactories.forEach { togglesFactory ->
            val bucket = togglesFactory.create(buildInfo)
            // Any key already held by a stored bucket fails construction with
            // IllegalStateException.
            bucket.features.values.toList().forEach { bucketToggle ->
                val duplicate = store.buckets.values
                    .mapNotNull { old -> old.features[bucketToggle.key] }
                    .firstOrNull()
                if (duplicate != null) throw IllegalStateException("Duplicate toggles: ${bucketToggle.key}")
            }
            // Each bucket is stored under its class name, the key bucket() reads it by.
            store.buckets[bucket::class.java.name] = bucket
        }
        // Decorators run in list order, so each one wraps the previous result.
        decorators.forEach { decorator ->
            store.buckets.values.forEach { realBucket ->
                realBucket.features.forEach { (key, feature) ->
                    realBucket.features[key] = decorator.decorate(feature)
                }
            }
        }
    }

    override val features: List<Feature<Any>> get() = store.features

    /** The bucket of class [type] that the decorators were applied to. */
    fun <T : FeatureBucket> bucket(type: Class<T>): T = type.cast(store.buckets.getValue(type.name))
}
