/*
 * Builds the body of a surface as a composer-taking function. SurfaceContent draws a Box with the
 * shadow, background and clip for the given shape and colour, then runs the content inside it.
 * ClickableSurfaceContent adds a clickable modifier and delegates to a fresh SurfaceContent on
 * each invoke. Both keep null arguments until invoke, which swaps them for RectangleShape,
 * ColorPair.Default and the empty Modifier.
 */
package app.ui.kit

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import i0.call

/** The surface's body: a box with the shape's shadow ([elevation] dp), the container colour and the clip. */
class SurfaceContent(
    private val modifier: Modifier?,
    private val elevation: Float,
    private val shape: Shape?,
    private val containerColor: ColorPair?,
    private val content: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, changed 2 masked with 11 gives 2, so the group is skipped while the
        // composer is skipping. Changed 3 gives 3, so the box is drawn again.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.call {
                val shape = shape ?: RectangleShape
                val color = (containerColor ?: ColorPair.Default).resolve()
                // The order is shadow, then background, then clip: the last clip keeps the content
                // inside the shape's outline. Elevation is a raw float that becomes Dp here.
                Box((modifier ?: Modifier).shadow(Dp(elevation), shape).background(color, shape).clip(shape)) {
                    // The content gets flags 0, not the outer changed value.
                    content(currentComposer, 0)
                }
            }
        }
    }
}

/** SurfaceContent that also runs [onClick] on a click while [enabled], showing [indication]. */
class ClickableSurfaceContent(
    private val modifier: Modifier?,
    private val elevation: Float,
    private val shape: Shape?,
    private val containerColor: ColorPair?,
    private val interactionSource: MutableInteractionSource?,
    private val indication: Indication?,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val content: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The clickable modifier goes after the caller's modifier, so it sits before the shadow,
        // background and clip that SurfaceContent appends.
        val clickable = Modifier.clickable(interactionSource, indication, enabled, onClick = onClick)
        // changed goes on unchanged, so the same skip test decides whether the clickable surface
        // redraws.
        SurfaceContent((modifier ?: Modifier).then(clickable), elevation, shape, containerColor, content)(composer, changed)
    }
}
