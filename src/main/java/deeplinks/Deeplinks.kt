package deeplinks

import app.model2.ParcelableMarker
import kotlinx.parcelize.Parcelize

/** The native start screen's link under the name the navigation bootstrap uses. */
typealias EmptyDeeplink = app.urideeplink.UriDeeplink

/** The link of the login screen. */
@Parcelize
class LoginDeeplink : ParcelableMarker

/** The link of the password-recovery screen. */
@Parcelize
class RecoveryDeeplink : ParcelableMarker
