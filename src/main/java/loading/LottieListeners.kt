/*
 * Three listeners move an AnimationViewDelegate through its loading states. The first running
 * frame or a loaded composition sets Loaded, and a load failure sets Failed with its cause.
 */
package loading

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.fenrozo.android.lib.design.animation_view.AnimationView.LoadingState
import com.fenrozo.android.lib.design.animation_view.AnimationViewDelegate

/** Frames of the animation are running ([kind] 0): an animation still marked loading has loaded. */
internal class LottieUpdateListener(
    private val kind: Int,
    private val delegate: AnimationViewDelegate,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Only kind 0 acts, and only while the state is Loading, so later frames leave the state
        // alone.
        if (kind == 0 && delegate.state == LoadingState.Loading) delegate.updateState(LoadingState.Loaded)
    }
}

/** The animation could not be loaded. */
internal class LottieFailureListener(private val delegate: AnimationViewDelegate) : LottieListener<Throwable> {

    override fun onResult(result: Throwable) {
        // The Throwable is kept inside Failed, so the delegate keeps the reason loading failed.
        delegate.updateState(LoadingState.Failed(result))
    }
}

/** The animation's composition has loaded. */
internal class LottieFinishedListener(
    private val delegate: AnimationViewDelegate,
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition) {
        // Sets Loaded without checking the current state, unlike the update listener.
        delegate.updateState(LoadingState.Loaded)
    }
}
