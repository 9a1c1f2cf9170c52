/*
 * Bridges a Lifecycle into an emitter. The observer forwards every event as it arrives, and the
 * removal, when run, detaches that same observer so that no more events reach the emitter.
 */
package com.fenrozo.android.util.architecture_components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import rxcreate.CreatedSource

/** Emits each lifecycle event to [emitter]. */
class LifecycleEventsObserver(private val emitter: CreatedSource.Emitter) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = emitter.onNext(event)
}

/** Removes [observer] from [lifecycle] when run. */
class ObserverRemoval(private val lifecycle: Lifecycle, private val observer: LifecycleEventsObserver) : Runnable {
    override fun run() = lifecycle.removeObserver(observer)
}
