/*
 * Adapts the text field composables to callers that pass a Composer and flag ints themselves; each
 * form runs the composable version inside composer.call and drops the flags. The Long overload of
 * renderColoredSurface unpacks a packed size into DpSize and forwards it to the DpSize overload.
 */
package app.textfield

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import i0.call
import i0.compiledForm

/** The field composables under their file's name, in the compiled form the slot lambdas call. */
object TextFieldComposables {
    /** renderColoredSurface(size, content). */
    @Suppress("UNUSED_PARAMETER")
    fun renderColoredSurface(size: DpSize, content: (BoxScope, Composer, Int) -> Unit, composer: Composer, changed: Int) =
        composer.call { app.textfield.renderColoredSurface(size, compiledForm<@Composable BoxScope.() -> Unit>(content)) }

    /** renderColoredSurface with the size packed as a Long (width bits high, height bits low). */
    fun renderColoredSurface(size: Long, content: (BoxScope, Composer, Int) -> Unit, composer: Composer, changed: Int) =
        renderColoredSurface(DpSize(Dp(Float.fromBits((size shr 32).toInt())), Dp(Float.fromBits(size.toInt()))), content, composer, changed)
}

/** The composed factory of Modifier.minLinesHeight(minLines, textStyle). */
class MinLinesModifier(private val minLines: Int, private val textStyle: TextStyle) : (Modifier, Composer, Int) -> Modifier {
    /**
     * Ignores changed and applies minLinesHeight to the incoming modifier, so the result keeps
     * whatever that modifier already held.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        composer.call { modifier.minLinesHeight(minLines, textStyle) }
}
