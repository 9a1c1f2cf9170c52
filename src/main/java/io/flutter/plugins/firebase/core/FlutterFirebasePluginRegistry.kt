/*
 * Removes app, then completes source with null. If remove throws an Exception, it fails source
 * with that exception instead of letting it escape.
 */
package io.flutter.plugins.firebase.core

import apps.NamedApp
import com.google.android.gms.tasks.TaskCompletionSource

/** firebase_core's plugin registry: [a] tells the plugins an app is being deleted, then completes. */
object FlutterFirebasePluginRegistry {
    fun a(app: NamedApp, source: TaskCompletionSource<Any?>) {
        try {
            app.remove()
            source.setResult(null)
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
