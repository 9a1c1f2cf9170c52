/*
 * Breadcrumb contracts: a source registers handlers that each take one breadcrumb string, and the
 * disabled source drops every handler it is given, so none is ever called.
 */
package breadcrumbs

/** Crashlytics' BreadcrumbHandler: takes one breadcrumb. */
fun interface BreadcrumbHandler {
    fun handleBreadcrumb(breadcrumb: String)
}

/** Crashlytics' BreadcrumbSource. */
fun interface BreadcrumbSource {
    fun registerBreadcrumbHandler(handler: BreadcrumbHandler)
}

/** The source used while analytics is off: it registers nobody. */
class DisabledBreadcrumbSource : BreadcrumbSource {
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {}
}
