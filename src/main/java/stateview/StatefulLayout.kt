/*
 * A frame layout that takes its container as the first child that is a ViewGroup and its label as
 * the first TextView child, then passes its integer state to the container's stateful children and
 * hides the label when it has no text. Call ensureInitialized before the update methods, because
 * both do nothing while their view is null.
 */
package stateview

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** A view with a state its children follow. */
interface StatefulView {
    fun setState(state: Int)
}

/** Finds a child's state handling. */
object StatefulViews {
    /**
     * Views that don't implement StatefulView give null and are skipped.
     */
    fun find(view: View): StatefulView? = view as? StatefulView
}

/** Keeps the children whose ids are listed. */
class ChildIdFilter(private val ids: IntArray) : (View) -> Boolean {
    /**
     * Matches by view id against the listed ids.
     */
    override fun invoke(view: View) = view.id in ids
}

/** A layout with a state, a config, a container of stateful children and a label. */
open class StatefulLayout(context: Context) : FrameLayout(context) {
    var state = 0
    var config: Any? = null
    var container: ViewGroup? = null
    var labelView: TextView? = null

    /** Finds the container and the label among its children, once. */
    fun ensureInitialized() {
        // Looks only at direct children; a missing view stays null and is searched for again on
        // the next call.
        if (container == null) container = (0 until childCount).map(::getChildAt).firstOrNull { it is ViewGroup } as ViewGroup?
        if (labelView == null) labelView = (0 until childCount).map(::getChildAt).firstOrNull { it is TextView } as TextView?
    }

    /** Shows the label only when it has text. */
    fun updateTextView() {
        // Null or empty text gives GONE, which also frees the label's layout space.
        labelView?.let { it.visibility = if (it.text.isNullOrEmpty()) View.GONE else View.VISIBLE }
    }

    /** Gives the children the layout's state. */
    fun updateChildViews() {
        // Reaches only the container's direct children, and only those that implement
        // StatefulView.
        container?.let { group -> (0 until group.childCount).forEach { StatefulViews.find(group.getChildAt(it))?.setState(state) } }
    }

    /** What the layout saves: its state, the children that follow it, its config and its text. */
    class SavedState(val state: Int, val childIds: IntArray, val config: Any?, val text: CharSequence?, superState: Parcelable?) :
        View.BaseSavedState(superState)
}
