package app.splash.di

import app.deeplink2.DeepLinkFactory
import app.results.RestoreIdSource

/** What the splash screen takes from the app component. */
interface SplashDependencies {
    /** The Flutter user session. */
    fun restoreIdSource(): RestoreIdSource

    /** The start link of a user type. */
    fun deepLinkFactory(): DeepLinkFactory
}
