package deeplink3

import android.net.Uri
import app.deeplink4.DeeplinkParser
import app.model2.ParcelableMarker
import deeplinks.LoginDeeplink

/**
 * Gives the login screen a parser whose result depends on no part of the uri, so callers need no
 * failure path for it.
 */
class LoginDeeplinkParser : DeeplinkParser<ParcelableMarker> {

    /**
     * Never returns null: every uri, whatever it holds, yields a new LoginDeeplink.
     */
    override fun parse(uri: Uri): ParcelableMarker {
        return LoginDeeplink()
    }
}
