/*
 * children returns a new iterator over the group's child views in index order.
 */
package viewutil

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** core-ktx's ViewGroup.children. */
object ViewGroups {
    fun children(group: ViewGroup): Iterator<View> = group.children.iterator()
}
