/*
 * Declares the emitter that a created source hands out: it takes non-null values and a disposal
 * hook.
 */
package rxcreate

import disposal.Disposable

/** RxJava's ObservableCreate. */
object CreatedSource {
    /** Its emitter: values go to [onNext]; [setDisposable] runs when it is disposed. */
    interface Emitter {
        fun onNext(value: Any)

        fun setDisposable(disposable: Disposable)
    }
}
