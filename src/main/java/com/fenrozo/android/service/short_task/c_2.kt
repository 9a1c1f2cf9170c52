package com.fenrozo.android.service.short_task

import android.app.Application
import buildinfo.BuildInfo

/** The short-task scheduler under its shrunk name (the type only; the push area writes its work). */
class c_2(application: Application, tasks: Map<Class<*>, a_2>, buildInfo: BuildInfo)

/** A short task under its shrunk name (the type only; the push area writes its work). */
interface a_2
