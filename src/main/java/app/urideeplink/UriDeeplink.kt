package app.urideeplink

import app.model2.ParcelableMarker
import kotlinx.parcelize.Parcelize

/** The link of the native start screen (the splash). */
@Parcelize
class UriDeeplink : ParcelableMarker
