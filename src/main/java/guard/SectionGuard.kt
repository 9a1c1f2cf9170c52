/*
 * Defines the one-method callback that code runs while it holds the guard.
 */
package guard

/** Datatransport's SynchronizationGuard. */
object SectionGuard {
    /** CriticalSection: runs under the guard. */
    fun interface Section {
        fun execute(): Any?
    }
}
