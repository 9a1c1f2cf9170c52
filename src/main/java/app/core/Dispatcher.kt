/*
 * Holds the single-method Job type, which a lambda can implement.
 */
package app.core

/** A dispatcher of jobs. */
object Dispatcher {
    /** One job: [execute] runs it. */
    fun interface Job {
        fun execute()
    }
}
