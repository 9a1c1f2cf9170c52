package navigator

import resultmappers.ResultMapper
import routes.RouteMapper
import screens.ScreenRegistry

/** The app's navigator over its screens, their routes and the mapping of their results. */
class AppNavigator(
    private val screenRegistry: ScreenRegistry,
    private val routeMapper: RouteMapper,
    private val resultMapper: ResultMapper,
)
