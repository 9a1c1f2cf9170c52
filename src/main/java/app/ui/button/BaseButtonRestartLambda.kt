/*
 * Captures every argument of one BaseButton call so the composition can replay it later with a new
 * composer. invoke is its only behaviour: it passes the stored values back in their stored order,
 * with the captured flags in place of those given to invoke.
 */
@file:Suppress("DEPRECATION_ERROR", "TYPEALIAS_EXPANSION_DEPRECATION_ERROR")

package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Lambda<Unit>(2) records an arity of two, matching the (Composer, Int) function type the class
 * also implements.
 */
class BaseButtonRestartLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val tint: y0.g0_2,
    val elevation: Float,
    val colors: ButtonColors,
    val shape: h0.r_2,
    val padding: PaddingValues,
    val width: Float,
    val height: Float,
    val interaction: z.l_2?,
    val enabled: Boolean,
    val content: RowScope.(Composer, Int) -> Unit,
    val changed: Int,
    val changed2: Int,
    val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The caller's changedFlags is ignored. OR-ing 1 into the captured changed sets its lowest bit
     * and keeps the others, while changed2 and defaults pass through unchanged.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Re-enters the button with the captured arguments, forcing recomposition.
        BaseButton(
            onClick,
            modifier,
            tint,
            elevation,
            colors,
            shape,
            padding,
            width,
            height,
            interaction,
            enabled,
            content,
            composer,
            changed or 1,
            changed2,
            defaults
        )
    }
}
