package startup

import android.app.Application
import app.flutter2.FlutterEngineHolder
import channel.ChannelBase
import connection.Connection
import flutterbase.BaseFlutterFragment
import initializer.InitResult
import initializer.NotificationInitTask
import io.flutter.embedding.engine.FlutterEngineCache

/**
 * Publishes the engine in the global engine cache under a fixed id, so later lookups by that id
 * find it.
 */
class FlutterEngineStartup(
    private val engineProvider: FlutterEngineHolder,
    private val channels: Set<ChannelBase>,
    private val startUpChannel: Connection,
) : NotificationInitTask {

    override val priority: NotificationInitTask.Priority
        get() = NotificationInitTask.Priority.CRITICAL

    override fun initialize(application: Application): InitResult {
        // A missing engine removes any cached one under the same id
        FlutterEngineCache.getInstance().put(BaseFlutterFragment.ENGINE_ID, engineProvider.getEngine())

        // The startup connection is closed on every run, and the task always reports success.
        startUpChannel.close()
        // Each channel is only touched here; no call is made on it
        channels.forEach { ch -> ch.javaClass }
        return InitResult.Success
    }
}
