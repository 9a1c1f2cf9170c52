/*
 * Holds state that a drawable and a loading task keep. The drawable's semaphore has one permit, so
 * at most one holder runs at a time. The task's listener sets keep insertion order.
 */
package app.resource

import android.os.Build
import android.os.Handler
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult
import java.util.concurrent.Semaphore

/** LottieDrawable's async-update state: its draw lock, layer, animator and main-thread invalidation. */
abstract class ResourceDrawable : android.graphics.drawable.Drawable() {
    val drawLock = Semaphore(1)
    var layer: Layer? = null
    abstract val animator: Animator
    var asyncUpdates = false
    var mainHandler: Handler? = null
    var invalidateTask: Runnable? = null

    /** The composition layer: [setProgress] moves it. */
    fun interface Layer {
        fun setProgress(progress: Float)
    }

    /** The value animator: [currentValue] is its progress. */
    fun interface Animator {
        fun currentValue(): Float
    }

    companion object {
        /**
         * True only at API 30 (R) or below.
         */
        val ASYNC_UPDATES_SUPPORTED = Build.VERSION.SDK_INT <= Build.VERSION_CODES.R
    }
}

/** LottieTask: its [result] and who is told of success or failure. */
class ResourceTask {
    /**
     * Volatile, so a result set on one thread is visible to other threads that read it.
     */
    @Volatile
    var result: LottieResult<LottieComposition>? = null
    /**
     * LinkedHashSet keeps registration order and ignores a listener added twice.
     */
    val successListeners = LinkedHashSet<LottieListener<LottieComposition>>()
    val failureListeners = LinkedHashSet<LottieListener<Throwable>>()
}
