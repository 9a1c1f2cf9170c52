/*
 * Holds everything one button surface needs. When it is invoked and not skipped, it reads both
 * colour states, wraps the modifier with SemanticsConfigurator, builds a PaddedContentLambda from
 * the offsets, insets and content, and hands all of it to clickableSurface.
 */
package app.ui.button

import androidx.activity.n_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.kit.ColorPair
import app.ui.kit.clickableSurface
import kotlin.jvm.internal.Lambda

/**
 * Draws the clickable surface and places the padded row content inside it.
 */
class ButtonSurfaceLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val tint: y0.g0_2,
    val elevation: Float,
    val startState: State<ColorPair>,
    val endState: State<ColorPair>,
    val interaction: z.l_2?,
    val enabled: Boolean,
    val startOffset: Float,
    val endOffset: Float,
    val insets: PaddingValues,
    val content: RowScope.(Composer, Int) -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * When the flags pass the skip test and the composer is skipping, nothing is read or built,
     * and the previous surface stays as it was.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // This uses the same skip rule as the padded row.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The false argument and SemanticsConfigurator are passed as given; the caller's
            // modifier is only wrapped, never replaced.
            val semanticsModifier = oe.a_2.k0(modifier, false, SemanticsConfigurator)
            // Reading the state values here ties this composition to them, so a colour change
            // recomposes the surface.
            val startColor = startState.value
            val endColor = endState.value
            val indication = h0.q_2.a(composer)

            // Rebuilt on every non-skipped invoke, so it always carries the current offsets,
            // insets and content.
            val rowContent = PaddedContentLambda(startOffset, endOffset, insets, content)

            // The two resolved colours go to the surface as separate arguments, in start then end
            // order.
            clickableSurface(
                onClick,
                semanticsModifier,
                tint,
                elevation,
                startColor,
                endColor,
                interaction,
                indication,
                enabled,
                n_2.H(composer, 1776357246, rowContent),
                composer,
                0,
                6,
                0
            )
        }
    }
}
