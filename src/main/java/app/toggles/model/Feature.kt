/*
 * Subclasses override value to supply something other than the default.
 */
package app.toggles.model

import app.model.OwnerTeam

/** One feature toggle: its key, what it is, who owns it and its value (the default unless decorated). */
open class Feature<T : Any>(
    val key: String,
    val title: String,
    val defaultValue: T,
    val owner: OwnerTeam,
    /** Whether the backend may switch it. */
    val isRemote: Boolean,
) {
    /**
     * Without an override, value always equals defaultValue.
     */
    open val value: T
        get() = defaultValue
}
