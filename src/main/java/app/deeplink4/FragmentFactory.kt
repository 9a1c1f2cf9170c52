package app.deeplink4

/** The per-link fragment factory under its other name. */
typealias FragmentFactory = DeeplinkFragmentFactory
