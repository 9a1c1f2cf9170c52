/*
 * Gathers unrelated helpers used across the app. Component lookup takes two steps: a1 turns a
 * Fragment or Context into its Application cast to component.ComponentProvider, and R0 casts that
 * provider's component to the requested interface. Text helpers read colour and font attributes
 * from a TypedArray, test for spans and pack a text unit. For example, d2(1f, type) keeps type's
 * bits and puts 1f's raw bits 0x3F800000 into the low 32. Reflection helpers support JSON handling
 * by reporting Kotlin metadata, a readable name and, through Gson, a collection's element type. J2
 * drops parts that are not numbers, so "4.x.1" gives [4, 1].
 */
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import i0.call

/**
 * A helper group that a shrinker merged under one short name: each member is a small app or library helper
 * that one of the callers needs, written here under the name the code calls.
 */
object v_2 {
    /** The component holder of [owner] (an Activity, a Fragment, a Context): the Application's ComponentProvider. */
    @JvmStatic
    fun a1(owner: Any): Any {
        // A Fragment supplies its context through requireContext, which throws
        // IllegalStateException when the fragment is not attached. Any Context is used directly,
        // and every other owner throws IllegalArgumentException.
        val context = when (owner) {
            is androidx.fragment.app.Fragment -> owner.requireContext()
            is android.content.Context -> owner
            else -> throw IllegalArgumentException("No component for $owner")
        }
        // The Application must implement ComponentProvider; otherwise this cast throws
        // ClassCastException.
        return context.applicationContext as component.ComponentProvider<*>
    }

    /** The component of [holder] as the interface [type] asks for. */
    @JvmStatic
    fun R0(holder: Any, type: Class<*>): Any = type.cast((holder as component.ComponentProvider<*>).getComponent())!!

    /** A text unit packed from [value] and the unit type [type] (the high 32 bits). */
    @JvmStatic
    fun d2(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The colour state list at [index] of [a] (read for [context]'s theme); null if unset. */
    fun h1(index: Int, context: Context, a: TypedArray): android.content.res.ColorStateList? = a.getColorStateList(index)

    /** The typeface of a text-style array's font (index 8): a font resource or a family name; null if unset. */
    fun m1(context: Context, a: TypedArray): Typeface? {
        // The result is 0 when index 8 is unset or does not hold a resource reference.
        val id = a.getResourceId(8, 0)
        // Only a resource of type font is loaded through ResourcesCompat.getFont. Any other
        // resource falls through to the string reading below.
        if (id != 0 && context.resources.getResourceTypeName(id) == "font") return ResourcesCompat.getFont(context, id)
        // A family name string becomes a typeface of normal style. If there is no string, the
        // result is null.
        return a.getString(8)?.let { Typeface.create(it, Typeface.NORMAL) }
    }

    /** Whether [text] holds a span of [type] in [start, end). */
    fun E1(start: Int, end: Int, text: CharSequence, type: Class<*>): Boolean =
        text is Spanned && text.getSpans(start, end, type).isNotEmpty()
    /** Whether [type] is not a Kotlin class (no Kotlin metadata), so Kotlin nullability can't be read from it. */
    @JvmStatic
    fun C1(type: Class<*>): Boolean = !type.isAnnotationPresent(Metadata::class.java)

    /** A readable name of [type] for messages. */
    @JvmStatic
    fun v1(type: Class<*>): String = type.kotlin.qualifiedName ?: type.name

    /** The element type of the collection type [type], or null when it is raw. */
    @JvmStatic
    fun g1(type: java.lang.reflect.Type): java.lang.reflect.Type? =
        if (type is java.lang.reflect.ParameterizedType) {
            // Gson resolves the element type from the parameterized type and its raw class, so
            // List<String> gives String.
            com.google.gson.internal.`$Gson$Types`.getCollectionElementType(type, com.google.gson.internal.`$Gson$Types`.getRawType(type))
        } else {
            // A plain Class, such as the raw List, gives null.
            null
        }
    /** The numeric parts of a version such as "4.3.1", in order; a part that is not a number is left out. */
    @JvmStatic
    fun J2(version: String): List<Int> = version.split('.').mapNotNull { it.trim().toIntOrNull() }
    /** Modifier.layoutId(layoutId). */
    fun S1(layoutId: Any): Modifier = Modifier.layoutId(layoutId)

    /** painterResource(id) in its compiled form. */
    fun e2(id: Int?, composer: Composer): Painter = composer.call { painterResource(id!!) }

    /** value.sp. */
    fun w1(value: Double): TextUnit = value.sp
}
