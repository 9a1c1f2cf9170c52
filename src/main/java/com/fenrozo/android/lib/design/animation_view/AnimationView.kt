/*
 * Hosts a Lottie view that fills the frame and drives it through a delegate that owns the loading
 * state: setSource marks the state Loading and then hands the source to the view, and applyState
 * shows the view only in Loaded. loadingState is read live from the delegate rather than kept
 * here.
 */
package com.fenrozo.android.lib.design.animation_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible

/**
 * Shows an animation from an [AnimationSource] and reports its loading state; the animation is shown once
 * it has loaded.
 */
class AnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The engines an animation can be played with. */
    enum class EngineType { Lottie }

    /** Where loading an animation stands. */
    sealed interface LoadingState {
        data object Idle : LoadingState
        data object Loading : LoadingState
        data object Loaded : LoadingState
        data class Failed(val error: Throwable) : LoadingState
    }

    fun interface LoadingStateListener {
        fun onLoadingStateChanged(oldState: LoadingState, newState: LoadingState)
    }

    /** Told each time the loading state changes. */
    var loadingStateListener: LoadingStateListener? = null

    private val delegate = AnimationViewDelegate(context)

    val loadingState: LoadingState get() = delegate.state

    init {
        delegate.listener = AnimationStateForwarder(this)
        addView(delegate.lottieView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Applies the delegate's starting state at once, so the view starts hidden unless that
        // state is already Loaded.
        applyState(delegate.state)
    }

    /** Loads the animation from [source]. */
    internal fun setSource(source: AnimationSource) {
        delegate.updateState(LoadingState.Loading)
        val view = delegate.lottieView
        // Resource passes a raw resource id; Json and Url also pass source.key to the Lottie view.
        when (source) {
            is AnimationSource.Resource -> view.setAnimation(source.resId)
            is AnimationSource.Json -> view.setAnimationFromJson(source.value, source.key)
            is AnimationSource.Url -> view.setAnimationFromUrl(source.url, source.key)
        }
    }

    fun playAnimation() = delegate.playAnimation()

    fun stopAnimation() = delegate.stopAnimation()

    /** Shows the animation only in the loaded state. */
    fun applyState(state: LoadingState) {
        // Setting isVisible to false sets GONE, so in Idle, Loading and Failed the view takes no
        // layout space.
        delegate.lottieView.isVisible = state == LoadingState.Loaded
    }
}
