/*
 * Receives an event bundle, which may be null, through initLog.
 */
package analytics

import android.os.Bundle

/** Crashlytics' analytics event logger: [initLog] takes the first event's bundle. */
interface BundleEventLogger {
    fun initLog(bundle: Bundle?)
}
