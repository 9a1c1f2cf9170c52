/*
 * Relays loading-state changes from a delegate to an AnimationView.
 */
package com.fenrozo.android.lib.design.animation_view

internal class AnimationStateForwarder(
    private val animationView: AnimationView
) : AnimationView.LoadingStateListener {

    override fun onLoadingStateChanged(oldState: AnimationView.LoadingState, newState: AnimationView.LoadingState) {
        // The view applies the new state before its own listener is told, so that listener sees
        // the view already updated.
        animationView.applyState(newState)
        animationView.loadingStateListener?.onLoadingStateChanged(oldState, newState)
    }
}
