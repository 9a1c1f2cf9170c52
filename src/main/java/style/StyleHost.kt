/*
 * Lets a view apply a text or look style given directly or through a theme attribute.
 */
package style

import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/** A view whose look comes from a style resource (its appearance). */
interface StyleHost {

    fun setAppearance(@StyleRes appearance: Int)

    object StyleApplier {

        /** Applies the style that the theme attribute [attrRes] points to; nothing if the theme has none. */
        fun <T> applyFromAttr(host: T, @AttrRes attrRes: Int) where T : View, T : StyleHost {
            val value = TypedValue()
            // With resolveRefs true, references are followed; a resourceId of 0 means the
            // attribute resolved to an inline value, not a style, so nothing is applied.
            if (host.context.theme.resolveAttribute(attrRes, value, true) && value.resourceId != 0) {
                host.setAppearance(value.resourceId)
            }
        }
    }
}
