/*
 * Builds the Flutter deep link for the dashboard. When the startup connection is up, the link
 * carries a URI chosen by user type. Otherwise the URI is empty and the /dashboard initial route
 * is used instead.
 */
package app.deeplink3

import android.net.Uri
import androidx.core.net.toUri
import app.deeplink2.DeepLinkFactory
import app.deeplink2.FlutterDeepLink
import app.results.UserType
import connection.Connection

class DashboardDeepLinkRouter(
    private val startUpChannel: Connection
) : DeepLinkFactory {
    override fun createDeepLink(userType: UserType?): FlutterDeepLink {
        // Holding, Dealer and Admin users get the dashboard URI. Every other type, including null,
        // gets the switchToScreen URI.
        return when (userType) {
            is UserType.Holding, is UserType.Dealer, is UserType.Admin -> FlutterDeepLink(
                uri = if (startUpChannel.isConnected()) "ru.valtenia://1/dashboard/show".toUri()
                else Uri.EMPTY,
                initRoute = if (startUpChannel.isConnected()) null else ROUTE
            )
            else -> FlutterDeepLink(
                uri = if (startUpChannel.isConnected()) "ru.valtenia://1/switchToScreen/show".toUri()
                else Uri.EMPTY,
                initRoute = if (startUpChannel.isConnected()) null else ROUTE
            )
        }
    }

    private companion object {
        const val ROUTE = "/dashboard"
    }
}
