/*
 * Contract for consuming an app link delivered as a URI.
 */
package app.navigation.handlers

import android.net.Uri

internal interface AppLinkHandler {

    fun handleAppLink(appLink: Uri)
}
