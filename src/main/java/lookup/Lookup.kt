/*
 * Declares the lookup API types and a helper that packs an error into a three-item list.
 */
package lookup

/** A plugin's generated lookup API. */
object LookupMessages {
    interface LookupApi

    /** Options of one lookup. */
    class LookupOptions

    /**
     * Example: IllegalStateException("x") gives ["IllegalStateException",
     * "java.lang.IllegalStateException: x", null].
     */
    fun wrapError(error: Throwable): ArrayList<Any?> = arrayListOf(error.javaClass.simpleName, error.toString(), null)
}

/** The lookup plugin: [lookup] answers one query. */
fun interface LookupPlugin : LookupMessages.LookupApi {
    fun lookup(query: String?, options: LookupMessages.LookupOptions?): Any?
}
