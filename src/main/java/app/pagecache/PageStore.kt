package app.pagecache

interface PageStore {
    /**
     * Star-projected: entries read back as Any? and cannot be put directly.
     */
    var pages: LinkedHashMap<*, *>
    fun removePage(page: String)
    fun clear()
}
