package app.cache

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/** A cache load that runs as a future. */
class CacheFuture(callable: Callable<Any?>) : FutureTask<Any?>(callable)
