/*
 * Sets a TextView's text; null is passed to the view as it is.
 */
package text

import android.widget.TextView

/** Shows a text. */
object TextBinder {
    fun bind(view: TextView, text: CharSequence?) {
        view.text = text
    }
}
