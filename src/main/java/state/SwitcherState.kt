/*
 * Holds the Switcher's extra "checked" drawable state and its saved state, which puts that state
 * set into a Parcel after the framework's own view state and reads it back in the same order.
 */
package state

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ru.valtenia.R

object SwitcherState {

    /** The Switcher's extra drawable state for "checked". */
    @JvmField
    val checkedState = intArrayOf(R.attr.state_switcher_checked)

    /** A Switcher's saved state: its extra drawable states on top of the SwitchCompat state. */
    class SavedState : View.BaseSavedState {
        val stateSet: IntArray

        // Used when saving: stores the current extra states on top of the superclass's state.
        constructor(stateSet: IntArray, superState: Parcelable) : super(superState) {
            this.stateSet = stateSet
        }

        private constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // createIntArray gives null when a null array was written, so it falls back to an
            // empty array.
            stateSet = source.createIntArray() ?: IntArray(0)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The superclass's state must be written first, because the reading constructor reads
            // it before the int array.
            super.writeToParcel(out, flags)
            out.writeIntArray(stateSet)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                // The ClassLoader form lets the superclass's state be unparcelled with the view's
                // class loader.
                override fun createFromParcel(source: Parcel, loader: ClassLoader?) = SavedState(source, loader)
                override fun createFromParcel(source: Parcel) = SavedState(source, null)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
