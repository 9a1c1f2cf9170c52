/*
 * Each message from Flutter passes through handleFlutterMessage, handleMessage and mapMessage in
 * turn, so a subclass answers by overriding whichever link it needs; with none overridden, every
 * reply is null. Outgoing traffic takes two paths: send, handleResolvedLink and sendToFlutter fire
 * and forget, while sendRequest and invokeMethod suspend until Flutter replies.
 */
package channels

import android.os.Handler
import android.os.Looper
import dispatchers.DispatchersFactory
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StringCodec
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One named Flutter message channel of strings (JSON by Gson in the subclasses). Creating it registers
 * its handler on the engine's messenger: each message from Flutter goes to the subclass's handler and the
 * handler's result is the reply. Sends to Flutter go out on the main thread, as the engine requires.
 */
abstract class ChannelBase(
    binaryMessenger: BinaryMessenger,
    channelName: String,
    @Suppress("UNUSED_PARAMETER") version: Int,
    @Suppress("UNUSED_PARAMETER") dispatchersFactory: DispatchersFactory,
) {
    /**
     * StringCodec makes both directions carry plain strings.
     */
    private val channel = BasicMessageChannel(binaryMessenger, channelName, StringCodec.INSTANCE)
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // A null message is answered with null without reaching the handlers; every other reply is
        // whatever handleFlutterMessage returns.
        channel.setMessageHandler { message, reply -> reply.reply(message?.let { handleFlutterMessage(it) }) }
    }

    /** Answers one message from Flutter; null means no answer. */
    open fun handleFlutterMessage(message: String): String? = handleMessage(message)

    open fun handleMessage(message: String): String? = mapMessage(message)

    open fun mapMessage(message: String): String? = null

    /** Sends [message] to Flutter without waiting for an answer. */
    fun sendToFlutter(message: String) {
        // Posting to the main looper means the call returns before the message is actually sent.
        mainHandler.post { channel.send(message) }
    }

    fun send(message: String) = sendToFlutter(message)

    fun handleResolvedLink(data: String) = sendToFlutter(data)

    /** Sends [message] to Flutter and returns its answer (null when Flutter gives none). */
    suspend fun sendRequest(message: String): Any? = suspendCancellableCoroutine { continuation ->
        mainHandler.post { channel.send(message) { reply -> continuation.resume(reply) } }
    }

    /** Like [sendRequest], but a call that gets no answer returns "error". */
    suspend fun invokeMethod(message: String): Any = sendRequest(message) ?: "error"
}
