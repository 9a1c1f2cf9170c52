/*
 * Describes the build through BuildInfo, which the toggles module also reads as
 * DependencyContainer, and decodes device capability bits in DeviceInfo; BaseBuildInfo only
 * namespaces BuildDetails.
 */
package buildinfo

/** What the app knows about its own build. */
interface BuildInfo {
    /** Release builds run the Dart entrypoint main; the others run mainDevelop. */
    val isRelease: Boolean

    fun flavor(): String

    /** Debug builds report problems loudly, for example parse problems in the app's Gson. */
    fun debugEnabled(): Boolean

    /** Ids of the feature toggles this build switches on, whatever the backend sends. */
    fun enabledTogglesIds(): Set<String>
}

/** The build info under the name the toggles module uses. */
typealias DependencyContainer = BuildInfo

/** Device capability flags: bit 0 primary, bit 1 secondary. */
class DeviceInfo(private val flags: Int) {
    /**
     * Example: flags 3 enables both, flags 2 only the secondary; higher bits are ignored.
     */
    val primaryEnabled: Boolean
        get() = flags and 1 != 0

    val secondaryEnabled: Boolean
        get() = flags and 2 != 0
}

object BaseBuildInfo {
    /** The build's origin, read from the app-build-info.properties asset. */
    class BuildDetails
}
