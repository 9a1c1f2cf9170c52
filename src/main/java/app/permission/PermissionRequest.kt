/*
 * Tracks one permission request: the activity, the request code, the callback, and three lists for
 * permissions to ask for, granted and denied. Its companion checks the app's own manifest, and
 * addRequiredPermission queues a permission only after that check finds it, throwing otherwise.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.platform.PackageFlags

class PermissionRequest {
    var activity: Activity? = null
    var requestCode = 0
    var callback: PermissionCallback? = null
    val permissionsToRequest: ArrayList<String> = ArrayList()
    val grantedPermissions: ArrayList<String> = ArrayList()
    val deniedPermissions: ArrayList<String> = ArrayList()
    var checkManifest = false

    companion object {
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun addRequiredPermission(
            context: Context,
            permissionsToRequest: ArrayList<String>,
            required: Boolean,
            requestName: String,
            permission: String
        ) {
            // A permission that is not required is neither checked nor added.
            if (!required) return

            // A required permission missing from the manifest throws; for example, requestName
            // "camera" gives "Request camera must have <permission> in manifest." The list has no
            // duplicate check, so adding the same permission twice stores it twice.
            if (!hasManifestPermission(context, permission)) {
                throw IllegalStateException(
                    "Request $requestName must have $permission in manifest."
                )
            } else {
                permissionsToRequest.add(permission)
            }
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun hasManifestPermission(context: Context, permission: String): Boolean {
            val appInfo = context.applicationInfo
            // API 33 and up pass the flags from PackageFlags.permissions(); older levels pass
            // GET_PERMISSIONS, so requestedPermissions is filled in.
            val packInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context.packageManager
                    .getPackageInfo(appInfo.packageName, PackageFlags.permissions())
            else
                context.packageManager
                    .getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS)
            // The match is an exact string comparison against the requested names, and a failed
            // lookup of the app's own package propagates as NameNotFoundException.
            val permissions = packInfo.requestedPermissions
            // A manifest that requests no permissions gives no array.
            return permissions?.contains(permission) ?: false
        }
    }
}
