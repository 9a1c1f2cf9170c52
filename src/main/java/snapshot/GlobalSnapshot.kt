/*
 * Defines the global snapshot. It can't be applied, and its read and write checks throw. Nested
 * read-only and mutable snapshots are made through withGlobalSnapshot, each with the next id taken
 * under lock. The observer passed to the base constructor is built once, under lock, from the
 * apply observers registered at that moment.
 */
package snapshot

/**
 * Global snapshot. It cannot be applied directly; nested snapshots are created
 * through [withGlobalSnapshot].
 */
internal class GlobalSnapshot(id: Int, invalid: SnapshotIdSet) :
    MutableSnapshot(
        id, invalid,
        null,
        synchronized(lock) {
            /**
             * With no observers the argument is null. A single observer is used as it is. Several
             * observers are copied and combined into one lambda that calls each in turn, so later
             * registrations don't reach it.
             */
            applyObservers.takeUnless { it.isEmpty() }?.toMutableList()?.let { observers ->
                observers.singleOrNull() ?: { state: Any ->
                    for (i in 0 until observers.size) observers[i](state)
                }
            }
        }
    ) {

    override fun dispose() {
        synchronized(lock) {
            // A negative id marks the snapshot as disposed, so a second dispose releases nothing.
            if (id >= 0) {
                releasePinnedSnapshot(id)
                id = -1
            }
        }
    }

    // Both checks always throw for this snapshot.
    override fun checkWritable(snapshot: Snapshot) =
        SnapshotErrors.throwError()

    override fun checkReadable(snapshot: Snapshot) =
        SnapshotErrors.throwError()

    override fun sendApplyNotifications() {
        withGlobalSnapshot(NoOp)
    }

    // withGlobalSnapshot supplies the invalid set, and the new id comes from nextSnapshotId under
    // lock.
    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot =
        withGlobalSnapshot(SnapshotBlock { invalid ->
            ReadonlySnapshot(
                synchronized(lock) { nextSnapshotId++ },
                invalid,
                readObserver
            )
        })

    override fun apply(): SnapshotApplyResult =
        error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")

    override fun takeMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): MutableSnapshot =
        withGlobalSnapshot(SnapshotBlock { invalid ->
            MutableSnapshot(
                synchronized(lock) { nextSnapshotId++ },
                invalid,
                readObserver,
                writeObserver
            )
        })
}
