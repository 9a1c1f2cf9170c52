/*
 * Requests the notification permission for an activity through the activity result API.
 */
package events

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Holds the activity's notification permission request; it must be built before the activity starts.
 */
class EventDispatcher(private val activity: ComponentActivity) {
    /**
     * Registering must happen before the activity is started, or the API throws; the empty
     * callback ignores the user's answer.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /** Asks for POST_NOTIFICATIONS on Android 13 and later, unless it is granted already. */
    fun requestNotificationPermission() {
        // Below Android 13 notifications need no runtime permission, so nothing is asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(permission)
        }
    }
}
