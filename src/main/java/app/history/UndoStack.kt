/*
 * Declares a stack of screen identifiers that supports push, pop, removal, replacement, clearing
 * and size queries.
 */
package app.history

import app.platform.PlatformId

public interface UndoStack {
    public fun contains(): Boolean

    public fun isEmpty(): Boolean

    public fun isFull(): Boolean

    public fun size(): Int

    public fun push(screen: PlatformId)

    public fun pop()

    public fun remove(screen: PlatformId)

    /**
     * Replacement accepts only FlutterId entries, while push and remove accept any PlatformId.
     */
    public fun replace(old: PlatformId.FlutterId, new: PlatformId.FlutterId)

    public fun clear()
}
