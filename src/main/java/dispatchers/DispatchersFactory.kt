package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app's scopes and channels run on. */
open class DispatchersFactory {
    /** Blocking work: network, disk. */
    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    fun io(): CoroutineDispatcher = io

    /** Background work that does not block. */
    fun getDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun dispatcher(): CoroutineDispatcher = getDispatcher()

    /** The dispatcher long-lived scopes start on. */
    fun scopeDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun workDispatcher(): CoroutineDispatcher = io
}
