package cache

import java.util.concurrent.TimeUnit
import timing.TimeSource

/** A store whose entries are timed by [timeSource] in [unit]. */
class TimedStore(val timeSource: TimeSource, val unit: TimeUnit)
