/*
 * A sealed command with one case that carries a replacement deeplink.
 */
package app.deeplink

import app.model2.ParcelableMarker

sealed interface DeeplinkCommand {
  data class ReplaceWithDeeplink(val deeplink: ParcelableMarker) : DeeplinkCommand
}
