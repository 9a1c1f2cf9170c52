/*
 * Exposes the app's SharedPreferences from the component, and wraps the same preferences as a
 * service.
 */
package entrypoints

import android.content.SharedPreferences

/** The component's entry point for the app's key-value storage. */
interface StorageEntryPoint {
    fun storage(): SharedPreferences
}

/** The app's key-value storage as a service. */
class StorageService(val storage: SharedPreferences)
