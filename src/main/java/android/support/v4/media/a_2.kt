package android.support.v4.media

/** String helpers a shrinker merged under this name. */
object a_2 {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun g(prefix: String, value: Int): String = prefix + value
}
