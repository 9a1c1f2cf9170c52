package analytics

import bundles.BundleHandler

/** Crashlytics' analytics relay: hands each event bundle to [handler]. */
class BundleRelay(val handler: BundleHandler)
