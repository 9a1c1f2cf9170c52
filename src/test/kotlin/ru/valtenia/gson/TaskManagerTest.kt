/*
 * Checks that the current test's ValteniaApp has a TaskManager observing the process lifecycle
 * once androidx startup has run. It reads the LifecycleRegistry's private observer map and the
 * manager's private application field by reflection.
 */
package ru.valtenia.gson

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.valtenia.AppTest
import ru.valtenia.ValteniaApp
import tasks.TaskManager

@RunWith(RobolectricTestRunner::class)
class TaskManagerTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()

    @Test
    fun taskManagerWatchesTheProcessLifecycleFromTheStart() {
        // Android starts the manifest's InitializationProvider with the process; Robolectric only on first use.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ru.valtenia.androidx-startup")
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        assertTrue(lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))

        // The process lifecycle outlives this app (one per test): its newest observer is this app's TaskManager.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        @Suppress("UNCHECKED_CAST")
        val newest = (lifecycle.field("observerMap") as Iterable<Map.Entry<Any, Any>>).last().key
        // assertSame, not equality, so a manager left over from an earlier test's app fails.
        assertSame(app, (newest as TaskManager).field("application"))
    }
}
