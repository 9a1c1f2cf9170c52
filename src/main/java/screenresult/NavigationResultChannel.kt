package screenresult

/** The native-result channel under this package's name. */
typealias NavigationResultChannel = app.navigation.result.NavigationResultChannel
