package statechannel

/** The channel of the navigation stack's state under this package's name. */
typealias StateChannel = flutter.navigation_stack.NavigationStackChannel
