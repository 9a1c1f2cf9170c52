/*
 * Single-method receiver for one event bundle; the bundle may be null.
 */
package bundles

import android.os.Bundle

/** Crashlytics' AnalyticsEventReceiver: takes one event's bundle. */
fun interface BundleHandler {
    fun handle(bundle: Bundle?)
}
