/*
 * A small model of Compose snapshot bookkeeping. A counter hands out ids, openSnapshots holds the
 * ids that are open, and globalSnapshot is the current global snapshot, all guarded by lock.
 * Nested read-only and mutable snapshots open a fresh id through openedId, and dispose or apply
 * releases it again. apply swaps in a new global snapshot through withGlobalSnapshot, which
 * retires the old global id and opens the new one. SnapshotIdSet is immutable, so every change
 * builds a new set and assigns it.
 */
package snapshot

/** Guards the snapshot state below. */
val lock = Any()

/** Told of each write to the global snapshot; each new global snapshot copies the list. */
val applyObservers = mutableListOf<(Any) -> Unit>()

/** The id the next snapshot gets. */
var nextSnapshotId = 2

/** Ids of the snapshots that are open now. */
var openSnapshots = SnapshotIdSet().set(1)
    /**
     * The setter is private to this file, so only the functions here replace the set.
     */
    private set

/** The snapshot that writes outside any other snapshot go to. */
var globalSnapshot: MutableSnapshot = GlobalSnapshot(1, SnapshotIdSet())
    private set

/** Lets go of snapshot [id]: it is no longer open. */
fun releasePinnedSnapshot(id: Int) {
    openSnapshots = openSnapshots.clear(id)
}

/**
 * Replaces the global snapshot with a new one (Compose's advanceGlobalSnapshot) and runs [block]
 * with the ids a snapshot taken now must not see; a snapshot [block] returns is opened.
 */
fun <T> withGlobalSnapshot(block: SnapshotBlock<T>): T = synchronized(lock) {
    val previous = globalSnapshot
    // The block sees the open ids minus the old global one; from the start state {1} it gets an
    // empty set.
    val result = block(openSnapshots.clear(previous.id))
    openSnapshots = openSnapshots.clear(previous.id)
    // Post-increment: the first call takes 2 and leaves 3 for the next id.
    val globalId = nextSnapshotId++
    globalSnapshot = GlobalSnapshot(globalId, openSnapshots)
    // The old global snapshot is disposed only once the new one is in place; lock is a JVM
    // monitor, so dispose's own synchronized(lock) re-enters instead of deadlocking.
    previous.dispose()
    openSnapshots = openSnapshots.set(globalId)
    // A snapshot that the block returns is marked open so it stays pinned; from {1}, the set ends
    // as {2} plus that snapshot's id.
    if (result is Snapshot) openSnapshots = openSnapshots.set(result.id)
    result
}

/** Work done while the global snapshot is replaced, given the ids the new snapshot must not see. */
fun interface SnapshotBlock<T> {
    operator fun invoke(invalid: SnapshotIdSet): T
}

/** A [SnapshotBlock] that does nothing. */
object NoOp : SnapshotBlock<Unit> {
    override fun invoke(invalid: SnapshotIdSet) = Unit
}

/** An immutable set of snapshot ids. */
class SnapshotIdSet(private val ids: Set<Int> = emptySet()) {
    operator fun get(id: Int): Boolean = id in ids

    /**
     * Each call returns a new set and leaves the receiver unchanged, so callers must assign the
     * result.
     */
    fun set(id: Int) = SnapshotIdSet(ids + id)

    fun clear(id: Int) = SnapshotIdSet(ids - id)
}

/** The outcome of [MutableSnapshot.apply]. */
sealed class SnapshotApplyResult {
    object Success : SnapshotApplyResult()
}

/** Errors of snapshot operations. */
object SnapshotErrors {
    /** Throws for an operation this snapshot does not support. */
    fun throwError(): Nothing = throw UnsupportedOperationException()
}

/** A view of state at one moment (Compose's Snapshot): [id], and the [invalid] ids it does not see. */
abstract class Snapshot(id: Int, val invalid: SnapshotIdSet) {
    /**
     * Only subclasses can change the id; dispose sets it to -1.
     */
    var id: Int = id
        protected set

    /** Closes the snapshot and releases its id. */
    open fun dispose() {
        synchronized(lock) {
            // A negative id marks a disposed snapshot, so a second dispose releases nothing.
            if (id >= 0) {
                releasePinnedSnapshot(id)
                id = -1
            }
        }
    }

    /** A read-only snapshot inside this one, telling [readObserver] of reads. */
    abstract fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot

    companion object {
        /** Runs [block], telling [readObserver] of each Compose state read meanwhile (Compose's Snapshot.observe). */
        fun observe(block: () -> Unit, readObserver: ((Any) -> Unit)?) {
            // Only reads are observed; null is passed as the write observer to Compose.
            androidx.compose.runtime.snapshots.Snapshot.observe(readObserver, null, block)
        }
    }
}

/** A snapshot that can only be read. */
class ReadonlySnapshot(id: Int, invalid: SnapshotIdSet, val readObserver: ((Any) -> Unit)?) : Snapshot(id, invalid) {
    /**
     * The nested snapshot opens its own id, keeps this snapshot's invalid set, and falls back to
     * this snapshot's read observer when none is given.
     */
    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot =
        ReadonlySnapshot(openedId(), invalid, readObserver ?: this.readObserver)
}

/** A snapshot that can be written and then applied, telling [readObserver]/[writeObserver] of reads and writes. */
open class MutableSnapshot(
    id: Int,
    invalid: SnapshotIdSet,
    val readObserver: ((Any) -> Unit)?,
    val writeObserver: ((Any) -> Unit)?,
) : Snapshot(id, invalid) {
    /**
     * Set once by apply; after that, apply and the nesting checks throw IllegalStateException.
     */
    private var applied = false

    /** Checks that [snapshot] may be taken for writing inside this one. */
    open fun checkWritable(snapshot: Snapshot) = check(!applied) { "Cannot take a snapshot of an applied snapshot" }

    /** Checks that [snapshot] may be taken for reading inside this one. */
    open fun checkReadable(snapshot: Snapshot) = check(!applied) { "Cannot take a snapshot of an applied snapshot" }

    /** Makes what was written so far visible to new snapshots. */
    open fun sendApplyNotifications() = Unit

    /**
     * The new id is already open when checkReadable runs.
     */
    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot =
        ReadonlySnapshot(openedId(), invalid, readObserver ?: this.readObserver).also { checkReadable(it) }

    /** A mutable snapshot inside this one. */
    open fun takeMutableSnapshot(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): MutableSnapshot =
        MutableSnapshot(openedId(), invalid, readObserver ?: this.readObserver, writeObserver ?: this.writeObserver)
            .also { checkWritable(it) }

    /** Makes this snapshot's writes visible: its id closes and a new global snapshot starts. */
    open fun apply(): SnapshotApplyResult {
        check(!applied) { "Snapshot already applied" }
        // Runs with NoOp, so the only effect is that a new global snapshot replaces the old one.
        withGlobalSnapshot(NoOp)
        // Closes this snapshot's own id once the global snapshot has moved on.
        synchronized(lock) { releasePinnedSnapshot(id) }
        applied = true
        return SnapshotApplyResult.Success
    }
}

/** A new snapshot id, opened. */
private fun openedId(): Int = synchronized(lock) {
    // Returns the counter's value before the increment and marks it open; with nextSnapshotId at 5
    // it returns 5 and leaves 6.
    nextSnapshotId++.also { openSnapshots = openSnapshots.set(it) }
}
