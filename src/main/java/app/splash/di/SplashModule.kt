/*
 * Each provider asks the splash dependencies again on every get, so whatever scoping those return
 * keeps is kept and nothing is cached here.
 */
package app.splash.di

import app.deeplink2.DeepLinkFactory
import app.results.RestoreIdSource
import javax.inject.Provider

/** The splash screen's providers over its dependencies. */
object SplashModule {
    /** The Flutter user session. */
    class RouterProvider(private val dependencies: SplashDependencies) : Provider<RestoreIdSource> {
        /**
         * Delegates each call to restoreIdSource.
         */
        override fun get(): RestoreIdSource = dependencies.restoreIdSource()
    }

    /** The start link factory. */
    class DeeplinkProvider(private val dependencies: SplashDependencies) : Provider<DeepLinkFactory> {
        /**
         * Delegates each call to deepLinkFactory.
         */
        override fun get(): DeepLinkFactory = dependencies.deepLinkFactory()
    }
}
