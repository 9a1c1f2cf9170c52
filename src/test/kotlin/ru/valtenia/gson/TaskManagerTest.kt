package ru.valtenia.gson

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ActionInvoker
import app.di.TaskManagerProvider
import dagger.internal.InstanceFactory
import dispatchers.DispatchersFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.valtenia.TestHost
import ru.valtenia.ValteniaApp
import ru.valtenia.navigation.NavigationActivity
import taskholders.TaskHolder
import tasks.BackgroundTask
import tasks.BlockingTask
import tasks.ForegroundTask
import tasks.TaskManager
import tasks.TasksRegistryImpl

class Blocking : BlockingTask { override fun run(application: Application) { ran += "blocking" } }
class Background : BackgroundTask { override fun run(application: Application) { ran += "background:${Thread.currentThread() == mainThread}" } }
class Foreground : ForegroundTask { override fun run(application: Application) { ran += "foreground" } }

val ran: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
val mainThread: Thread = android.os.Looper.getMainLooper().thread

@RunWith(RobolectricTestRunner::class)
class TaskManagerTest {
    private val app = ApplicationProvider.getApplicationContext<ValteniaApp>()

    @Test
    fun taskManagerRunsItsTasksWhenTheProcessStarts() {
        assertTrue(app.onCreateDelegate.initializer.results.keys.any { it is TaskManager })
        // Android starts the manifest's InitializationProvider with the process; Robolectric only on first use.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ru.valtenia.androidx-startup")
        assertTrue(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))

        val registry = TasksRegistryImpl()
        val manager = TaskManagerProvider(
            InstanceFactory.create(app), InstanceFactory.create(setOf(Blocking())),
            InstanceFactory.create(setOf(TaskHolder { Background() })), InstanceFactory.create(setOf(TaskHolder { Foreground() })),
            InstanceFactory.create(registry), InstanceFactory.create(ActionInvoker()), InstanceFactory.create(DispatchersFactory()),
        ).get() as TaskManager
        ran.clear()
        manager.initialize(app)
        assertEquals("blocking", ran.first())
        TestHost.waitUntil { "background:false" in ran }

        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        TestHost.idle()
        assertTrue(ran.toString(), "foreground" in ran)
        assertEquals(setOf(Blocking::class.java.name, Background::class.java.name, Foreground::class.java.name), registry.finished.toSet())
    }
}
