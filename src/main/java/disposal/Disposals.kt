/*
 * Wraps a cancel action as a disposable and attaches disposables to emitters.
 */
package disposal

import rxcreate.CreatedSource

/** RxJava's Disposable. */
interface Disposable {
    fun dispose()
}

/** RxJava's CancellableDisposable: runs [cancellable] once when disposed. */
class CancellingDisposable(private val cancellable: Runnable) : Disposable {
    private val disposed = java.util.concurrent.atomic.AtomicBoolean()

    override fun dispose() {
        // compareAndSet lets only the first dispose run the action, even when several threads
        // dispose at once.
        if (disposed.compareAndSet(false, true)) cancellable.run()
    }
}

/** RxJava's DisposableHelper. */
object Disposals {
    /** Sets [disposable] on [emitter]. */
    fun set(emitter: CreatedSource.Emitter, disposable: Disposable) = emitter.setDisposable(disposable)
}
