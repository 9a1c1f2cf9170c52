/*
 * Holds the breadcrumb source, which stays disabled until it is replaced, together with the
 * breadcrumb handlers gathered in the meantime.
 */
package analytics

import breadcrumbs.BreadcrumbHandler
import breadcrumbs.BreadcrumbSource
import breadcrumbs.DisabledBreadcrumbSource

/** Crashlytics' AnalyticsDeferredProxy: keeps handlers until the real breadcrumb source comes. */
class AnalyticsDeferredProxy {
    /**
     * Volatile, so a source assigned on one thread is seen by readers on any other thread.
     */
    @Volatile
    var breadcrumbSource: BreadcrumbSource = DisabledBreadcrumbSource()
    val breadcrumbHandlerList = mutableListOf<BreadcrumbHandler>()
}
