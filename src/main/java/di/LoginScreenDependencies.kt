/*
 * Declares what the login screen's component pulls from the app: authentication, the session and
 * cookie stores, home links and coroutine dispatchers, all passed into the login interactor it
 * builds.
 */
package di

import app.deeplink2.DeepLinkFactory
import app.dispatchers.DispatchersFactory
import app.pagecache.CookieStorage
import app.results.RestoreIdSource
import auth.AuthService

/** What the login screen's component takes from the app's component. */
interface LoginScreenDependencies {
    fun authService(): AuthService

    /** The Flutter user's session (the login channel). */
    fun restoreIdSource(): RestoreIdSource

    /** The session cookies. */
    fun pageStore(): CookieStorage

    /** The home link of each user type. */
    fun deepLinkFactory(): DeepLinkFactory

    fun dispatchersFactory(): DispatchersFactory
}
