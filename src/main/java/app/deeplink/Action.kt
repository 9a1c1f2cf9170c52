package app.deeplink

/** The splash screen's actions: it has none, the bootstrap alone decides the next screen. */
sealed interface Action

/** The splash actions under the name the view model uses. */
typealias SplashIntent = Action

/** The splash one-time events under the name the screen uses. */
typealias SplashOneTimeEvent = DeeplinkCommand
