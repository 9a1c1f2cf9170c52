/*
 * Keeps the stack as a list with the top at the end. Removal and replacement match the most recent
 * equal entry, and a missing entry leaves the list unchanged.
 */
package app.history

import app.platform.PlatformId

/**
 * The screen stack shared by the navigation handlers: native screens and Flutter routes in the order they
 * opened, the newest last.
 */
class UndoStackImpl : UndoStack {
    private val entries = ArrayList<PlatformId>()

    /** Whether a Flutter route is on top. */
    override fun contains(): Boolean = entries.lastOrNull() is PlatformId.FlutterId

    override fun isEmpty(): Boolean = entries.isEmpty()

    /** Whether the native side has the top: a native screen is on top, or nothing is tracked. */
    override fun isFull(): Boolean = !contains()

    override fun size(): Int = entries.size

    override fun push(screen: PlatformId) {
        entries.add(screen)
    }

    override fun pop() {
        // removeLastOrNull makes pop on an empty stack do nothing.
        entries.removeLastOrNull()
    }

    override fun remove(screen: PlatformId) {
        val index = entries.lastIndexOf(screen)
        if (index >= 0) entries.removeAt(index)
    }

    /**
     * With duplicates, only the occurrence nearest the top is replaced.
     */
    override fun replace(old: PlatformId.FlutterId, new: PlatformId.FlutterId) {
        val index = entries.lastIndexOf(old)
        if (index >= 0) entries[index] = new
    }

    override fun clear() = entries.clear()
}
