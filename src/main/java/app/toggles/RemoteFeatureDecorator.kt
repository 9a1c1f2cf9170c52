/*
 * Features marked remote are wrapped in a RemoteFeature whose values come from the toggles storage
 * by key. All other features pass through unchanged, and both results are cast to Feature<Any>.
 */
package app.toggles

import app.toggles.core.FeatureDecorator
import app.toggles.model.Feature
import com.fenrozo.android.enabler.RemoteFeature
import com.fenrozo.android.enabler.TogglesStorage

class RemoteFeatureDecorator(
    private val storage: TogglesStorage
) : FeatureDecorator {

    @Suppress("UNCHECKED_CAST")
    override fun decorate(feature: Feature<*>): Feature<Any> {
        return if (feature.isRemote) {
            return RemoteFeature(feature as Feature<Any>) { key -> storage.getFeatureValue(key) }
        } else {
            feature as Feature<Any>
        }
    }

}
