/*
 * Both maps keep insertion order, so features follows bucket order, then declaration order.
 */
package app.toggles.core

import app.toggle.FeatureBucket
import app.toggles.model.Feature

/** The feature buckets by name, and all their features together. */
class FeatureStore {
    val buckets: MutableMap<String, FeatureBucket> = LinkedHashMap()

    /**
     * Recomputed on every read, so it reflects decorations made since.
     */
    val features: List<Feature<Any>>
        get() = buckets.values.flatMap { it.features.values }
}
