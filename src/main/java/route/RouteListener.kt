package route

/**
 * Receives start and stop events and the selected route string.
 */
interface RouteListener {

    fun onStart() = initManager()

    fun onStop() {}

    fun onRouteSelected(route: String)

    /** Starts handling what Flutter asks of the support chat. */
    fun initManager()

    /** Sends the support chat's restore id to Flutter when it is new. */
    fun remoteUpdateRestoredId()
}
