/*
 * Namespaces a factory contract whose only operation releases what it holds.
 */
package codecs

/** A media processor. */
object Processor {
    /** Makes processors; [release] frees what it holds. */
    interface Factory {
        fun release()
    }
}
