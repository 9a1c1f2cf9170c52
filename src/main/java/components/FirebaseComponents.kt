/*
 * Describes component lookup. Qualified keys a type with an optional qualifier, the container
 * resolves keys to instances, sets or providers, and a factory builds a component from the
 * container.
 */
package components

import javax.inject.Provider

/** Firebase's Qualified: a component type, maybe with a qualifier. */
data class Qualified<T>(val qualifier: Class<*>?, val type: Class<T>) {
    companion object {
        fun <T> unqualified(type: Class<T>) = Qualified(null, type)
    }
}

/** Firebase's ComponentContainer: the components by type. */
interface ComponentContainer {
    fun <T> get(type: Class<T>): T

    fun get(type: Qualified<*>): Any?

    fun <T> setOf(type: Qualified<T>): Set<T>

    fun <T> getProvider(type: Class<T>): Provider<T>
}

/** Firebase's ComponentFactory. */
fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
