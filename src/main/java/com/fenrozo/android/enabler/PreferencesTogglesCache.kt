/*
 * Persists toggle values in a SharedPreferences file private to the app; read and write always
 * cover the whole set.
 */
package com.fenrozo.android.enabler

import android.content.Context

/** Keeps the backend's toggle values in their own shared preferences file. */
class PreferencesTogglesCache(context: Context) {
    private val preferences = context.getSharedPreferences("valtenia_toggles", Context.MODE_PRIVATE)

    /**
     * Entries whose value is not a Boolean are left out of the result.
     */
    fun read(): Map<String, Boolean> = preferences.all.mapNotNull { (key, value) -> (value as? Boolean)?.let { key to it } }.toMap()

    fun write(values: Map<String, Boolean>) {
        // clear() comes first, so toggles missing from values are removed rather than kept from an
        // earlier write.
        val editor = preferences.edit().clear()
        values.forEach { (key, value) -> editor.putBoolean(key, value) }
        editor.commit()
    }
}
