/*
 * Produces the Flutter deep link for a user type, which may be null.
 */
package app.deeplink2

import app.results.UserType

interface DeepLinkFactory {

    fun createDeepLink(userType: UserType?): FlutterDeepLink
}
