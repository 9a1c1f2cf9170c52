/*
 * Copies the wrapped feature's key, title, default, owner and remote flag, and asks valueProvider
 * on every read of value, falling back to the wrapped value when the provider returns null.
 */
package com.fenrozo.android.enabler

import app.toggles.model.Feature

/** [feature] with the value [valueProvider] gives for its key, or its own value when that gives none. */
class RemoteFeature(
    private val feature: Feature<Any>,
    private val valueProvider: (String) -> Any?,
) : Feature<Any>(feature.key, feature.title, feature.defaultValue, feature.owner, feature.isRemote) {
    override val value: Any
        get() = valueProvider(key) ?: feature.value
}
