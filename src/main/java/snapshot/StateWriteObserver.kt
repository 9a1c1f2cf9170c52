/*
 * Records each written state through the owner's observer while holding the observers lock.
 * Nothing happens once the owner is disposed.
 */
package snapshot

class StateWriteObserver(private val owner: StateHolder) : (Any) -> Unit {
    override fun invoke(state: Any) {
        owner.takeUnless { it.isDisposed() }
            ?.run { synchronized(observers) { observer!!.record(state) } }
    }
}
