/*
 * Adds a one-letter method a that forwards to Lifecycle.addObserver.
 */
package androidx.lifecycle

/** Lifecycle under its shrunk name: [a] is addObserver. */
abstract class i_2 : Lifecycle() {
    fun a(observer: LifecycleObserver) = addObserver(observer)
}
