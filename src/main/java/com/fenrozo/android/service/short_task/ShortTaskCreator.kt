/*
 * Single-method factory that turns a scheduled job's bundle, which may be null, into a ShortTask;
 * a_2 is a second name for it.
 */
package com.fenrozo.android.service.short_task

import android.os.Bundle
import task.ShortTask

/** Makes the task that a scheduled job runs, from the job's data. */
fun interface ShortTaskCreator {
    fun createTask(bundle: Bundle?): ShortTask
}

/** The task creator under its shrunk name. */
typealias a_2 = ShortTaskCreator
