/*
 * Checks what an MVI Store writes to the Android log under its name as tag. The navigation
 * activity's store logs its start, its states and its completion at INFO level. A test store fed
 * from a flow shows which lines each LogParams setting lets through. ShadowLog keeps entries for
 * the whole test, so later assertions include earlier lines.
 */
package ru.valtenia.gson

import android.util.Log
import app.logging.feature.LogLevel
import app.logging.feature.LogParams
import app.logging.feature.Verbosity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.awaitCancellation
import mvi.Actor
import mvi.ActionSource
import mvi.Reducer
import mvi.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.valtenia.AppTest
import ru.valtenia.TestHost
import ru.valtenia.navigation.NavigationActivity

@RunWith(RobolectricTestRunner::class)
class StoreLoggingTest : AppTest() {
    /**
     * Pairs each entry's priority with its message, so whole sequences can be compared with
     * equals.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.type to it.msg }

    @Test
    fun navigationStoreLogsItsStartItsStatesAndItsCompletion() {
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        TestHost.idle()

        val logs = logs("FLUTTER_NAVIGATION_HOST")
        assertEquals(Log.INFO to "started", logs.first())
        assertTrue(logs.toString(), logs.any { it.first == Log.INFO && it.second.startsWith("state > ") })
        assertEquals(Log.INFO to "completed", logs.last())
    }

    /** A store over [actions]: each action is the new state. */
    private fun store(params: LogParams, actions: kotlinx.coroutines.flow.Flow<String>) =
        Store<String, String, String, String>("Test", "initial") {
            bootstrap = object : ActionSource<String> { override fun actions() = actions }
            // The actor echoes the action and the reducer takes it as the state, so the action
            // "one" leads to the state "one".
            actor = object : Actor<String, String, String> { override fun process(action: String, previousState: String) = flowOf(action) }
            reducer = object : Reducer<String, String> { override fun reduce(internalAction: String, previousState: String) = internalAction }
            setLogParams(params)
        }

    @Test
    fun storeLogsNothingUnderDisabledButErrorsAndCancellation() {
        val disabled = LogParams(LogLevel.Debug, Verbosity.Disabled, Verbosity.Disabled, Verbosity.Disabled, Verbosity.Disabled)
        store(disabled, flowOf("one")).start(CoroutineScope(Dispatchers.Main))
        TestHost.idle()
        assertEquals(listOf<Pair<Int, String>>(), logs("Test"))

        // The empty exception handler keeps the failure inside the scope. Even with every
        // verbosity disabled, the store still writes its ERROR "state" line.
        store(disabled, flow { throw IllegalStateException("boom") }).start(CoroutineScope(Dispatchers.Main + kotlinx.coroutines.CoroutineExceptionHandler { _, _ -> }))
        TestHost.idle()
        assertEquals(listOf(Log.ERROR to "state"), logs("Test"))

        val scope = CoroutineScope(Dispatchers.Main)
        // awaitCancellation keeps the bootstrap flow open after "one", so the store is still
        // running when the scope is cancelled and logs "cancelled".
        store(LogParams.debugParams, flow { emit("one"); awaitCancellation() }).start(scope)
        TestHost.idle()
        scope.cancel()
        TestHost.idle()
        val thread = Thread.currentThread().name
        // The list starts with the ERROR from the previous store because the log is shared. Debug
        // lines carry the current thread's name in brackets.
        assertEquals(listOf(Log.ERROR to "state", Log.DEBUG to "started [$thread]", Log.DEBUG to "state [$thread] > one",
            Log.DEBUG to "cancelled [$thread]"), logs("Test"))
    }
}
