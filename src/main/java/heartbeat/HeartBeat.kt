package heartbeat

import android.content.Context
import java.util.concurrent.Executor
import javax.inject.Provider
import platforminfo.UserAgentPublisher

/** Firebase's HeartBeatConsumer: an SDK that reports heartbeats. */
interface HeartBeatConsumer

/** Firebase's DefaultHeartBeatController. */
class DefaultHeartBeatController(
    val context: Context,
    val persistenceKey: String,
    val consumers: Set<HeartBeatConsumer>,
    val userAgentProvider: Provider<UserAgentPublisher>,
    val backgroundExecutor: Executor,
)
