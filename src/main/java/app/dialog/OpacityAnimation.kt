/*
 * Animates a float toward 1 when visible or toward 0 when hidden, and suspends the caller until
 * the animation with the given spec finishes.
 */
package app.dialog

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class OpacityAnimation internal constructor(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val animationSpec: AnimationSpec<Float>
) {
    suspend operator fun invoke() {

        animatable.animateTo(if (visible) 1.0f else 0.0f, animationSpec)
    }
}
