/*
 * Graphics-layer block that copies the animated alpha and vertical translation into the layer, so
 * the states are read when the layer updates rather than during composition.
 */
package app.dialog

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ToastBarAnimationBlock(
    private val alpha: State<Float>,
    private val translationY: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
        scope.translationY = translationY.value
    }
}
