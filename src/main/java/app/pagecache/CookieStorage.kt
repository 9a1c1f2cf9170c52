/*
 * A contract for a cookie store keyed by name, with an insertion-ordered map, whole-map
 * replacement, single removal and clearing.
 */
package app.pagecache

interface CookieStorage {
    /** The stored cookies by name, as their Set-Cookie texts. */
    val cookies: LinkedHashMap<String, String>
    fun setCookies(cookies: LinkedHashMap<String, String>)
    fun removeCookie(name: String)
    fun clear()
}
