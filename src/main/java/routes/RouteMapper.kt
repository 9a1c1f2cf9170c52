package routes

/** Maps the AppNavigator's routes to screens. */
interface RouteMapper
