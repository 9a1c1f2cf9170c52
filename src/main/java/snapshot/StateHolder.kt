/*
 * Collects, for each scope, the states read while that scope's ObservedStates is the current
 * observer. When changes are applied, each scope checks them against what it recorded, and the
 * holder passes an ApplyNotification to the executor, which later runs onChanged once for each
 * scope with a pending change.
 */
package snapshot

/**
 * Watches state reads and applied changes (Compose's SnapshotStateObserver): reads made while
 * [observer] is set are recorded there; when applied changes touch a recorded state, [onApplied]
 * hands on an [ApplyNotification] for [onChangedExecutor] to run.
 */
class StateHolder(private val onChangedExecutor: (() -> Unit) -> Unit) {
    /** The states read per scope. */
    val observers = mutableListOf<ObservedStates>()

    /** Where reads are recorded now. */
    var observer: ObservedStates? = null

    /** Records each state read into [observer]. */
    val writeObserver: (Any) -> Unit = StateWriteObserver(this)

    private var disposed = false

    fun isDisposed(): Boolean = disposed

    /** Stops recording. */
    fun dispose() {
        disposed = true
    }

    fun onApplied(notification: ApplyNotification) = onChangedExecutor(notification)
}

/** The states one scope read; [onChanged] runs once a change to one of them is applied. */
class ObservedStates(private val onChanged: () -> Unit) {
    /**
     * Duplicate reads of one state are kept once.
     */
    private val states = HashSet<Any>()
    private var changed = false

    fun record(state: Any) {
        states.add(state)
    }

    /** Notes whether [applied] touches a recorded state; true when a change is pending. */
    fun isChanged(applied: Set<Any>): Boolean {
        // Once set, the pending flag stays true across later checks until notifyChanged clears it,
        // so two overlapping applies trigger only one onChanged.
        if (applied.any { it in states }) changed = true
        return changed
    }

    /** Runs [onChanged] when a change is pending. */
    fun notifyChanged() {
        if (changed) {
            // Cleared before onChanged runs, so a change applied during the callback marks the
            // scope again.
            changed = false
            onChanged()
        }
    }
}

/** Tells each scope of [holder] whose states changed. */
class ApplyNotification(private val holder: StateHolder) : () -> Unit {
    override fun invoke() {
        // Copies the list under its lock, then notifies outside the lock, so callbacks never run
        // while the lock is held and adds made during them don't disturb the loop.
        synchronized(holder.observers) { holder.observers.toList() }.forEach { it.notifyChanged() }
    }
}
