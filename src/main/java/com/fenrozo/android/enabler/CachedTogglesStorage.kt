/*
 * Answers toggle lookups from a memory cache over PreferencesTogglesCache: forced ids win, the
 * first other lookup loads storage, and store writes storage before swapping the cache.
 */
package com.fenrozo.android.enabler

import com.fenrozo.android.enabler.model.RemoteToggles

/**
 * Toggle values held in memory over [storage], read from it on first use. The toggles named in
 * [enabledTogglesIds] are on whatever the backend says.
 */
class CachedTogglesStorage(
    private val storage: PreferencesTogglesCache,
    private val enabledTogglesIds: Set<String>,
) : TogglesStorage {
    @Volatile
    private var values: Map<String, Boolean>? = null

    /**
     * Example: with forced ids {a} and stored {a=false, b=true}, a gives true without reading
     * storage, b gives true and c gives null.
     */
    override fun getFeatureValue(key: String): Any? =
        if (key in enabledTogglesIds) true else (values ?: storage.read().also { values = it })[key]

    override fun store(toggles: RemoteToggles) {
        val received = toggles.toggles.associate { it.key to it.value }
        storage.write(received)
        values = received
    }
}
