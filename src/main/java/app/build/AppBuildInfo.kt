/*
 * Supplies build and device facts through BuildInfoSource. Version, flavor and release flag are
 * fixed constants, while device values come from android.os.Build and the Application when the
 * object is constructed. debugEnabled is the inverse of isRelease, so it returns true here.
 */
package app.build

import android.app.Application
import android.os.Build
import app.routing.BuildInfoSource
import buildinfo.BaseBuildInfo
import buildinfo.DeviceInfo
import java.util.Properties

class AppBuildInfo(val application: Application) : BuildInfoSource {

  private val deviceModel: String = Build.MODEL
  private val deviceManufacturer: String = Build.MANUFACTURER
  private val appPackageName: String = application.packageName
  private val osVersion: String = Build.VERSION.RELEASE

  private val deviceInfo = DeviceInfo(0)

  /**
   * True when the build fingerprint starts with "generic" or the product or hardware name carries
   * one of the listed emulator markers; it is evaluated once, at construction.
   */
  private val isEmulator: Boolean = Build.FINGERPRINT.startsWith("generic") ||
    Build.PRODUCT.contains("vbox") ||
    Build.PRODUCT.contains("sdk_phone") ||
    Build.HARDWARE.contains("vbox") ||
    Build.HARDWARE.contains("goldfish")

  /**
   * NONE takes no lock, so the first read should come from a single thread; a missing asset makes
   * open throw on that first access.
   */
  private val buildInfo: BaseBuildInfo.BuildDetails by lazy(LazyThreadSafetyMode.NONE) {
    val props = Properties()
    application.assets.open("app-build-info.properties").use {
      props.load(it)
    }
    props.getProperty("GIT_COMMIT")
    props.getProperty("GIT_BRANCH")
    props.getProperty("BUILD_NUMBER")
    BaseBuildInfo.BuildDetails()
  }

  /**
   * Both flags are copied from deviceInfo once, at construction, and are not read again on later
   * access.
   */
  override val isPrimaryEnabled: Boolean = deviceInfo.primaryEnabled

  override val isSecondaryEnabled: Boolean = deviceInfo.secondaryEnabled

  override fun getDeviceInfo(): DeviceInfo = deviceInfo

  override val versionCode: Int
    get() = 507

  override val versionName: String
    get() = "4.3.1"

  /** A development build: Dart runs mainDevelop and the app's Gson reports missing fields. */
  override val isRelease: Boolean
    get() = false

  override fun flavor(): String = "develop"

  override fun debugEnabled(): Boolean = !isRelease

  override fun enabledTogglesIds(): Set<String> = emptySet()
}
