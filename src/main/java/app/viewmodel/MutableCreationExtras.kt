/*
 * CreationExtras whose entries start as a copy of the given extras.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    init {
        // putAll copies the entries, so later additions to initialExtras do not show up here.
        super.map.putAll(initialExtras.map)
    }

    /** The extra stored under [key], or null. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = super.map[key] as T?
}
