package route

/**
 * Receives start and stop events and the selected route string.
 */
interface RouteListener {

    fun onStart()

    fun onStop()

    fun onRouteSelected(route: String)
}
