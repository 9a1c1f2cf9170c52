package androidx.compose.ui.platform

/** A shrinker's outline group; the one member the code calls is left with nothing to do. */
object j_2 {
    /** The outline's remaining call before a channel is built: it has no arguments, result or effect. */
    @JvmStatic
    fun h() {}
}
