/*
 * compareTo calls prepare on both tasks, then calls complete on both when the Severity comparison
 * yields zero.
 */
package app.util.ordering

abstract class PrioritizedTask : Comparable<PrioritizedTask> {

  final override fun compareTo(other: PrioritizedTask): Int {
    prepare()
    other.prepare()

    val comparison = Severity.ERROR.compareTo(Severity.ERROR)
    if (comparison == 0) {
      complete()
      other.complete()
    }
    return comparison
  }

  abstract fun prepare()

  abstract fun complete()
}
