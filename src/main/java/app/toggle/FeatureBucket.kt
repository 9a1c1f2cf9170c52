/*
 * A subclass registers its features while it initialises its delegated properties, so features is
 * complete once its construction ends.
 */
package app.toggle

import app.model.OwnerTeam
import app.toggles.model.Feature
import kotlin.properties.ReadOnlyProperty

/**
 * A group of feature toggles declared as properties with [feature]. Each property reads its feature from
 * [features] on every access, so a decorated feature (a remote value) replaces the default.
 */
open class FeatureBucket {
    val features: MutableMap<String, Feature<Any>> = LinkedHashMap()

    protected fun feature(
        title: String,
        key: String,
        defaultValue: Boolean,
        owner: OwnerTeam,
    ): ReadOnlyProperty<FeatureBucket, Boolean> {
        // Every feature is marked remote, and a repeated key overwrites the earlier entry.
        features[key] = Feature(key, title, defaultValue, owner, isRemote = true)
        // Throws if the key is no longer in features, or if its value is not a Boolean.
        return ReadOnlyProperty { bucket, _ -> bucket.features.getValue(key).value as Boolean }
    }
}
