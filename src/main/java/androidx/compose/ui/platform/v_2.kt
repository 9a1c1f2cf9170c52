package androidx.compose.ui.platform

/**
 * A helper group that a shrinker merged under one short name: each member is a small app or library helper
 * that one of the callers needs, written here under the name the code calls.
 */
object v_2 {
    /** The component holder of [owner] (an Activity, a Fragment, a Context): the Application's ComponentProvider. */
    @JvmStatic
    fun a1(owner: Any): Any {
        val context = when (owner) {
            is androidx.fragment.app.Fragment -> owner.requireContext()
            is android.content.Context -> owner
            else -> throw IllegalArgumentException("No component for $owner")
        }
        return context.applicationContext as component.ComponentProvider<*>
    }

    /** The component of [holder] as the interface [type] asks for. */
    @JvmStatic
    fun R0(holder: Any, type: Class<*>): Any = type.cast((holder as component.ComponentProvider<*>).getComponent())!!

    /** A text unit packed from [value] and the unit type [type] (the high 32 bits). */
    @JvmStatic
    fun d2(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The numeric parts of a version such as "4.3.1", in order; a part that is not a number is left out. */
    @JvmStatic
    fun J2(version: String): List<Int> = version.split('.').mapNotNull { it.trim().toIntOrNull() }
}
