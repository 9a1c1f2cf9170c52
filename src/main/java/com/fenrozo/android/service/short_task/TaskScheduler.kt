/*
 * Schedules short tasks. The delay is timed on the main looper, and then the job goes to one
 * background thread, so due tasks run one at a time in the order they come due.
 */
package com.fenrozo.android.service.short_task

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.util.Log
import buildinfo.BuildInfo
import java.util.concurrent.Executors

/**
 * Runs short tasks after a delay: when a scheduled job is due, the creator registered for [ShortTaskJob]
 * makes its task from the job's data and the task runs on a background thread.
 */
class TaskScheduler(
    application: Application,
    private val creators: Map<Class<*>, ShortTaskCreator>,
    private val buildInfo: BuildInfo,
) {
    private val handler = Handler(application.mainLooper)
    private val executor = Executors.newSingleThreadExecutor()

    fun schedule(delayMs: Long, data: Bundle) {
        // getValue throws at scheduling time, not when the job is due, if no creator is registered
        // under ShortTaskJob.
        val job = ShortTaskJob(creators.getValue(ShortTaskJob::class.java), data)
        if (buildInfo.debugEnabled()) Log.d("TaskScheduler", "short task due in $delayMs ms")
        handler.postDelayed({ executor.execute(job) }, delayMs)
    }
}

/** The scheduler under its shrunk name. */
typealias c_2 = TaskScheduler
