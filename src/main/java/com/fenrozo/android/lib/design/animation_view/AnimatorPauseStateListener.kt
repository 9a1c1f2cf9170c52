package com.fenrozo.android.lib.design.animation_view

import android.animation.Animator

/**
 * Both callbacks are empty, so pausing or resuming the Lottie animator never changes the loading
 * state.
 */
internal class AnimatorPauseStateListener(
    private val owner: AnimationViewDelegate,
) : Animator.AnimatorPauseListener {

    // Pause and resume do not affect the loading state.
    override fun onAnimationPause(animation: Animator) {
    }

    override fun onAnimationResume(animation: Animator) {
    }
}
