/*
 * Slides a float to 0 when visible or to the given offset when hidden. It runs onEnd only after
 * animateTo returns, so onEnd is skipped if the animation is interrupted.
 */
package app.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class TranslationAnimation internal constructor(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val offset: Float,
    private val animationSpec: AnimationSpec<Float>,
    private val onEnd: () -> Unit,
) {
    suspend operator fun invoke() {
        animatable.animateTo(if (visible) 0f else offset, animationSpec)
        onEnd()
    }
}
