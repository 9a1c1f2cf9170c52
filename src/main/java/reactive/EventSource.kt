/*
 * Declares the start-up callback that receives a subscriber's emitter to send values into.
 */
package reactive

import rxcreate.CreatedSource

/** RxJava's Observable. */
object EventSource {
    /** ObservableOnSubscribe: starts emitting to a subscriber's emitter. */
    fun interface OnSubscribe {
        fun subscribe(emitter: CreatedSource.Emitter)
    }
}
