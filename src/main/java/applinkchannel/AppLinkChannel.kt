/*
 * send only forwards to handleAppLink; AppLinkRequest is serialised by Gson with its link under
 * the member name link.
 */
package applinkchannel

import android.net.Uri
import com.google.gson.annotations.SerializedName

/** Hands app links (VIEW intents) to Flutter. */
interface AppLinkChannel {
    fun handleAppLink(appLink: Uri)

    fun send(uri: Uri) = handleAppLink(uri)
}

/** The app-link message to Flutter. */
data class AppLinkRequest(@SerializedName("link") val link: String)
