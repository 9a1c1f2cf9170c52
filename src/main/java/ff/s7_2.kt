/*
 * Logs one event when run, casting the delegate's target to the event logger, so the target must
 * be of that type.
 */
package ff

import android.os.Bundle

/** The task that logs one event on the worker. */
class s7_2(
    private val delegate: lottie.cache.CacheDelegate,
    private val appId: String,
    private val name: String,
    private val params: Bundle,
) : Runnable {
    override fun run() = (delegate.target as q8_2).log(appId, name, params)
}
