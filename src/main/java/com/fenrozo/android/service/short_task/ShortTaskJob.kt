/*
 * Wraps one delayed job: when run, the creator builds a task from the Bundle, and that task runs
 * at once on the calling thread.
 */
package com.fenrozo.android.service.short_task

import android.os.Bundle
import android.util.Log

/** One scheduled run: [creator] makes the task for [data] and the task runs. */
class ShortTaskJob(private val creator: ShortTaskCreator, private val data: Bundle) : Runnable {

    /** How a task's run ended. */
    enum class Result { SUCCESS, FAILURE }

    override fun run() {
        // Exceptions from creating or running the task are only logged and are never rethrown.
        try {
            creator.createTask(data).run()
        } catch (e: Exception) {
            Log.e("ShortTaskJob", "short task failed", e)
        }
    }
}
