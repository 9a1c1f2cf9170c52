package navigation

/** The Flutter pop-route channel under this package's name. */
typealias BaseNavigationChannel = channel.BaseNavigationChannel
