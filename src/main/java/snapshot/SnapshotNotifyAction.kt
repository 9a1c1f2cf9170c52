/*
 * Invokes the stored observer through Snapshot.observe, using the owner's write observer.
 */
package snapshot

class SnapshotNotifyAction(private val owner: StateHolder, private val observer: () -> Unit) : () -> Unit {

    override fun invoke() {
        Snapshot.observe(observer, owner.writeObserver)
    }
}
