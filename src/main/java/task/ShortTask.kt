/*
 * Pairs a task's work with the policy under which it is scheduled.
 */
package task

import policy.TaskPolicy

/** A task that a scheduled job runs: [runner] does the work, under [policy]. */
class ShortTask(val runner: TaskRunner, val policy: TaskPolicy) {
    fun run(): Any? = runner.run()
}
