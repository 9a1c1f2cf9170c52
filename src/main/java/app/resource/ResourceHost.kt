package app.resource

import android.content.Context

/** What an animation asset is loaded for: its [context], and whether loaded animations are cached. */
class ResourceHost(val context: Context, val cacheEnabled: Boolean)
