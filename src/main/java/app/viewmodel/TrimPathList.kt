/*
 * Holds trim-path entries and applies each visible one to a Path, turning percent bounds and a
 * degree offset into fractions.
 */
package app.viewmodel

import android.graphics.Path
import content.TrimPath
import graphics.PathUtils

class TrimPathList {
    val items: ArrayList<TrimPath?>
    constructor(items: List<TrimPath?>?) {
        // A null list yields an empty one; otherwise the entries are copied into a new list.
        val itemList = items ?: emptyList()
        this.items = ArrayList<TrimPath?>(itemList)
    }

    // Every variant starts with an empty list.
    constructor(variant: Int) {
        if (variant != 1) {
            this.items = ArrayList()
        } else {
            this.items = ArrayList()
        }
    }
    fun applyTo(path: Path?)  {
        val items = this.items
        // Runs from the last entry to the first, skipping null entries and those marked hidden.
        for (index in items.indices.reversed()) {
            val trimPath = items[index]
            if (trimPath != null && !trimPath.hidden) {
                // start and end are percentages and offset is in degrees: start 25, end 75 and
                // offset 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrimPath(
                    path,
                    trimPath.start.floatValue() / 100.0f,
                    trimPath.end.floatValue() / 100.0f,
                    trimPath.offset.floatValue() / 360.0f
                )
            }
        }
    }
}
