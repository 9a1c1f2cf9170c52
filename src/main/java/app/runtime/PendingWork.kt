/*
 * Subclasses supply flush; the companion form simply calls it.
 */
package app.runtime

/** Work that is held until it is flushed. */
abstract class PendingWork {
    abstract fun flush()

    companion object {
        fun flush(work: PendingWork) = work.flush()
    }
}
