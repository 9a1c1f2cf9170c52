/*
 * Hands out the app's coroutine dispatchers. Several names share one dispatcher: io, io() and
 * workDispatcher() give Dispatchers.IO, while getDispatcher() and dispatcher() give the same
 * single-lane dispatcher.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** The coroutine dispatchers the app's scopes and channels run on. */
open class DispatchersFactory {
    /** Blocking work: network, disk. */
    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    fun io(): CoroutineDispatcher = io

    /**
     * Made once per instance, so tasks sent through one factory run one at a time, while another
     * factory has its own lane.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val sequential: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    /** Background work that does not block, one task at a time, so Flutter's messages keep their order. */
    fun getDispatcher(): CoroutineDispatcher = sequential

    fun dispatcher(): CoroutineDispatcher = getDispatcher()

    /** The dispatcher long-lived scopes start on. */
    fun scopeDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun workDispatcher(): CoroutineDispatcher = io
}
