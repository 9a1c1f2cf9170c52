/*
 * Reads the system property on every call, so a change applies from the next getHost. An empty
 * value is returned as is.
 */
package app.pagecache

/**
 * The backend's base URL: the system property [HOST_SETTING] when it is set (tests and the start command
 * point it at the backend stand-in), else the app's own host.
 */
class HostProvider {
    fun getHost(): String = System.getProperty(HOST_SETTING) ?: DEFAULT_HOST

    companion object {
        const val HOST_SETTING = "valtenia.host"
        const val DEFAULT_HOST = "https://api.service.example/"
    }
}
