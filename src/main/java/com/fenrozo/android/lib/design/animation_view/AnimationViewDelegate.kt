/*
 * Wraps a LottieAnimationView and tracks its loading state. On creation it turns safe mode off and
 * attaches pause, update, failure and composition-loaded listeners, each given this delegate.
 * updateState stores the new state and reports the old and new pair to listener. playAnimation and
 * stopAnimation pass straight through to the Lottie view.
 */
package com.fenrozo.android.lib.design.animation_view

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import loading.LottieFailureListener
import loading.LottieFinishedListener
import loading.LottieUpdateListener
import ru.valtenia.R

internal class AnimationViewDelegate(
    context: Context,
) {

    val engineType: AnimationView.EngineType = AnimationView.EngineType.Lottie
    /**
     * While this is null, state changes are stored but nobody is told.
     */
    var listener: AnimationView.LoadingStateListener? = null
    val lottieView: LottieAnimationView = LottieAnimationView(context, null, R.attr.lottieAnimationViewStyle)
    var state: AnimationView.LoadingState = AnimationView.LoadingState.Idle

    init {
        lottieView.setSafeMode(false)

        val updateListener = LottieUpdateListener(0, this)
        val pauseListener = AnimatorPauseStateListener(this)
        val failureListener = LottieFailureListener(this)
        val finishedListener = LottieFinishedListener(this)

        with(lottieView) {
            addAnimatorPauseListener(pauseListener)
            addAnimatorUpdateListener(updateListener)
            setFailureListener(failureListener)
            // notifies at once if the composition is already loaded
            addLottieOnCompositionLoadedListener(finishedListener)
        }
    }

    fun stopAnimation() {
        lottieView.pauseAnimation()
    }

    fun updateState(newState: AnimationView.LoadingState) {
        val oldState = state
        state = newState

        // This fires on every call, even when newState equals the previous state.
        listener?.onLoadingStateChanged(oldState, newState)
    }

    fun playAnimation() {
        lottieView.playAnimation()
    }
}
