package com.fenrozo.android.enabler

import com.fenrozo.android.enabler.model.RemoteToggles

/** The toggle values the backend sent, kept between starts. */
interface TogglesStorage {
    /** The stored value of toggle [key], or null when the backend sent none. */
    fun getFeatureValue(key: String): Any?

    /** Replaces the stored values with [toggles]. */
    fun store(toggles: RemoteToggles)
}
