/*
 * Any kind other than 1 makes run do nothing. writeProfile runs on whichever thread executes this
 * runnable.
 */
package app.platform

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/** profileinstaller's delayed work: kind 1 writes the app's baseline profile. */
class ContextRunnable(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) ProfileInstaller.writeProfile(context)
    }
}
