/*
 * Holds one colour for the light theme and one for the dark theme. The composable getters choose
 * by LocalDarkTheme.current. The Composer overloads read the same local with consume and return
 * the chosen Color's bits as a Long. A pair counts as specified when either side is.
 */
@file:OptIn(InternalComposeApi::class)

package app.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import design.LocalDarkTheme

/**
 * A colour token: one colour for the light theme and one for the dark theme, picked by LocalDarkTheme where
 * it is resolved.
 */
@Immutable
data class ColorPair(val light: Color, val dark: Color) {

    /** False for the unspecified pair, which leaves the colour to the surroundings. */
    val isSpecified: Boolean get() = light.isSpecified || dark.isSpecified

    /** True when the pair sets no colour, so whoever draws with it keeps the colour it inherits. */
    val inheritsColor: Boolean get() = !isSpecified

    /** The colour for the current theme. */
    @Composable
    fun resolve(): Color = if (LocalDarkTheme.current) dark else light

    /** The colour for the current theme, as its compiled-form callers call it. */
    @Composable
    fun color(): Color = resolve()

    /** The colour for the current theme, as its compiled-form callers call it. */
    @Composable
    fun toColor(): Color = resolve()

    /** The colour for [composer]'s theme, packed; compiled-form code calls it outside a composable. */
    fun resolve(composer: Composer): Long = (if (composer.consume(LocalDarkTheme)) dark else light).value.toLong()

    /** The same as resolve(composer). */
    fun current(composer: Composer): Long = resolve(composer)

    /**
     * Default and DEFAULT are the same object, so either one matches the other by == and ===.
     * invoke reinterprets the Long bits as a ULong, so a Long from resolve(composer) turns back
     * into the same Color, even when the sign bit is set.
     */
    companion object {
        /** The unspecified pair. */
        val Default = ColorPair(Color.Unspecified, Color.Unspecified)

        /** The unspecified pair, under the name DialogKt uses. */
        val DEFAULT = Default

        /** The pair from packed colours, as compiled-form code builds it. */
        operator fun invoke(light: Long, dark: Long) = ColorPair(Color(light.toULong()), Color(dark.toULong()))

        /** Fully transparent in both themes. */
        val Transparent = ColorPair(Color.Transparent, Color.Transparent)
    }
}
