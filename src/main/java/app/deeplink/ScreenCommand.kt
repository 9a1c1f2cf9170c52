/*
 * Sealed screen command; its one case replaces the current screen by deeplink.
 */
package app.deeplink

import app.model2.ParcelableMarker

sealed interface ScreenCommand {
  data class ReplaceCurrentScreen(val deeplink: ParcelableMarker) : ScreenCommand
}
