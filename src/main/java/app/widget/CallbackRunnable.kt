/*
 * Runs one merged callback chosen by kind: only kind 4 does anything, and it requires target to be
 * a Drawable.
 */
package app.widget

import android.graphics.drawable.Drawable

/** A merged runnable: kind 4 invalidates the drawable [target]. */
class CallbackRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 4) (target as Drawable).invalidateSelf()
    }
}
