package snapshot

class ApplyObserver(private val parent: StateHolder) : (Set<Any>, Snapshot) -> Unit {

    override fun invoke(applied: Set<Any>, snapshot: Snapshot) {
        val observers = parent.observers
        val anyScopeChanged = synchronized(observers) {
            var changed = false
            // Every observer is handed the applied set; the check does not stop at the first match.
            observers.forEach { changed = it.isChanged(applied) || changed }
            changed
        }

        // onApplied is called at most once per apply, and outside the observers lock.
        if (anyScopeChanged) {
            parent.onApplied(ApplyNotification(parent))
        }
    }
}
