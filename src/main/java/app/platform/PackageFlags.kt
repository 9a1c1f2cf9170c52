package app.platform

import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi

/** PackageManager flag sets. */
object PackageFlags {
    /** GET_PERMISSIONS as flags for getPackageInfo. */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun permissions(): PackageManager.PackageInfoFlags =
        PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS.toLong())
}
