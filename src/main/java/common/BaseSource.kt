/*
 * Extends the build info with toggles, device info and version data; version falls back to
 * versionName unless an implementer overrides it.
 */
package common

import buildinfo.BuildInfo
import buildinfo.DeviceInfo

/** The build and device info the user agent and the toggles read. */
interface BaseSource : BuildInfo {
    val isPrimaryEnabled: Boolean
    val isSecondaryEnabled: Boolean

    fun getDeviceInfo(): DeviceInfo

    val versionCode: Int
    val versionName: String

    /** The app version that toggles are filtered by. */
    val version: String
        get() = versionName
}
