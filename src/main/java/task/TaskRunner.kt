/*
 * Wraps a Callable as a task's work; exceptions pass to the caller.
 */
package task

import java.util.concurrent.Callable

/** Runs a task's work. */
class TaskRunner(private val work: Callable<Any?>) {
    fun run(): Any? = work.call()
}
