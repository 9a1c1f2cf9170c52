package app.pagecache

interface PageStore {
    /** The stored cookies by name, as their Set-Cookie texts. */
    val pages: LinkedHashMap<String, String>
    fun setPages(pages: LinkedHashMap<String, String>)
    fun removePage(page: String)
    fun clear()
}
