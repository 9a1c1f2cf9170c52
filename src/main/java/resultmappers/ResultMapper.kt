package resultmappers

/** Maps the results of the AppNavigator's screens. */
interface ResultMapper
