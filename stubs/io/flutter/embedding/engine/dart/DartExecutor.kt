/*
 * Stand-in for the Flutter embedding's DartExecutor (the engine can't be had here). Its messenger really
 * delivers: what the app sends on a channel reaches the handler the Dart side registered for that name, and
 * the reply comes back; what the Dart side sends reaches the handler the app registered. Both directions run
 * on the main thread, as the platform thread does. It answers nothing by itself: tests and the start command
 * play the Dart side through [dart].
 */
package io.flutter.embedding.engine.dart

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StringCodec
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs no Dart: executeDartEntrypoint only records the entrypoint and hands DartSide the route
 * requested before it, where the real executor starts that entrypoint in the VM.
 */
class DartExecutor : BinaryMessenger {
    private val main = Handler(Looper.getMainLooper())
    private val platformHandlers = ConcurrentHashMap<String, BinaryMessenger.BinaryMessageHandler>()
    private val dartHandlers = ConcurrentHashMap<String, (String?) -> String?>()
    private var requestedInitialRoute: String? = null

    /** The entrypoint Dart runs, once started. */
    var entrypoint: DartEntrypoint? = null
        private set

    val isExecutingDart: Boolean
        get() = entrypoint != null

    val binaryMessenger: BinaryMessenger
        get() = this

    /** Stand-in only: the Dart side of the messenger. */
    val dart = DartSide()

    fun executeDartEntrypoint(dartEntrypoint: DartEntrypoint) {
        if (isExecutingDart) return
        entrypoint = dartEntrypoint
        dart.initialRoute = requestedInitialRoute
    }

    /** Called by NavigationChannel.setInitialRoute: Dart reads the route only when it starts. */
    internal fun requestInitialRoute(route: String) {
        if (!isExecutingDart) requestedInitialRoute = route
    }

    override fun send(channel: String, message: ByteBuffer?) = send(channel, message, null)

    /**
     * Accepts calls from any thread, unlike the real engine, which throws when a message to Dart
     * is sent off the main thread.
     */
    override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
        val text = StringCodec.INSTANCE.decodeMessage(message)
        main.post {
            val answer = dartHandlers[channel]?.invoke(text)
            callback?.reply(StringCodec.INSTANCE.encodeMessage(answer))
        }
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
        if (handler == null) platformHandlers.remove(channel) else platformHandlers[channel] = handler
    }

    /** Whether the app has a handler registered for [channel]. */
    fun hasPlatformHandler(channel: String): Boolean = platformHandlers.containsKey(channel)

    /** The Dart side, played by tests and the start command; messages are strings (UTF-8). */
    inner class DartSide {
        /** The initial route Dart started with, or null when none was set before it started. */
        var initialRoute: String? = null
            internal set

        /** What Dart answers on [channel]; null removes it, and messages with no handler get a null reply. */
        fun setMessageHandler(channel: String, handler: ((String?) -> String?)?) {
            if (handler == null) dartHandlers.remove(channel) else dartHandlers[channel] = handler
        }

        /** Sends [message] to the app's handler for [channel]; [onReply] gets its answer (null without one). */
        fun send(channel: String, message: String?, onReply: (String?) -> Unit = {}) {
            main.post {
                val handler = platformHandlers[channel]
                if (handler == null) {
                    onReply(null)
                } else {
                    handler.onMessage(StringCodec.INSTANCE.encodeMessage(message)) { reply ->
                        val text = StringCodec.INSTANCE.decodeMessage(reply)
                        main.post { onReply(text) }
                    }
                }
            }
        }
    }

    class DartEntrypoint(
        @JvmField val pathToBundle: String,
        @JvmField val dartEntrypointFunctionName: String,
    )
}
