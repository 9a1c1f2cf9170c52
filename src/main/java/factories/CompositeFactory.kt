package factories

/** The switching provider of the navigation stack channel, the engine start-up and the splash bootstrap. */
typealias CompositeFactory = flutter.navigation_stack.ServiceProvider
