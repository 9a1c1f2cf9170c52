/*
 * Stand-in for the Flutter embedding's io.flutter.plugin.common messaging API (the engine can't be had
 * here): only the members the app calls. Messages really travel through the engine stand-in's messenger.
 */
package io.flutter.plugin.common

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/** Carries binary messages between the platform side and the Dart side, by channel name. */
interface BinaryMessenger {
    fun send(channel: String, message: ByteBuffer?)

    fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?)

    fun setMessageHandler(channel: String, handler: BinaryMessageHandler?)

    fun interface BinaryReply {
        fun reply(reply: ByteBuffer?)
    }

    fun interface BinaryMessageHandler {
        fun onMessage(message: ByteBuffer?, reply: BinaryReply)
    }

    /** Only the type: the stand-in runs every handler on the main thread. */
    interface TaskQueue
}

/** Encodes and decodes the messages of one channel. */
interface MessageCodec<T> {
    fun encodeMessage(message: T?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): T?
}

/** UTF-8 strings. */
class StringCodec private constructor() : MessageCodec<String> {
    override fun encodeMessage(message: String?): ByteBuffer? =
        message?.let { ByteBuffer.wrap(it.toByteArray(StandardCharsets.UTF_8)) }

    override fun decodeMessage(message: ByteBuffer?): String? = message?.let {
        val bytes = ByteArray(it.remaining())
        it.duplicate().get(bytes)
        String(bytes, StandardCharsets.UTF_8)
    }

    companion object {
        @JvmField
        val INSTANCE = StringCodec()
    }
}

/** A named channel of messages of one codec, with replies. */
class BasicMessageChannel<T> @JvmOverloads constructor(
    private val messenger: BinaryMessenger,
    private val name: String,
    private val codec: MessageCodec<T>,
    @Suppress("UNUSED_PARAMETER") taskQueue: BinaryMessenger.TaskQueue? = null,
) {
    fun send(message: T?) = send(message, null)

    fun send(message: T?, callback: Reply<T>?) {
        messenger.send(name, codec.encodeMessage(message), callback?.let { c ->
            BinaryMessenger.BinaryReply { c.reply(codec.decodeMessage(it)) }
        })
    }

    fun setMessageHandler(handler: MessageHandler<T>?) {
        // Nothing catches a handler's exception here, so it propagates, while the real channel
        // logs it and replies null.
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                h.onMessage(codec.decodeMessage(message), Reply { reply.reply(codec.encodeMessage(it)) })
            }
        })
    }

    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T?)
    }
}

/** A named channel of method calls, encoded as JSON objects {"method": ..., "args": ...}. */
class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    /**
     * Always JSON text; a real MethodChannel given no codec uses StandardMethodCodec's binary
     * format, and the real navigation channel passes JSONMethodCodec.
     */
    fun invokeMethod(method: String, arguments: Any?) {
        val call = org.json.JSONObject().put("method", method).put("args", org.json.JSONObject.wrap(arguments))
        messenger.send(name, StringCodec.INSTANCE.encodeMessage(call.toString()))
    }

    /** The answer to one method call: a value, an error or "not implemented". */
    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun notImplemented()
    }
}

/** One method call: its name and arguments. */
class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?)

/**
 * A named channel of events from the platform side: Dart's {"method":"listen"|"cancel","args":...}
 * reaches the handler, and each event is sent as JSON {"event": ...} or {"error": ...}.
 */
class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setStreamHandler(handler: StreamHandler?) {
        messenger.setMessageHandler(name, handler?.let { h ->
            BinaryMessenger.BinaryMessageHandler { message, reply ->
                val call = org.json.JSONObject(StringCodec.INSTANCE.decodeMessage(message) ?: "{}")
                val args = call.opt("args")
                // A repeated listen does not cancel the earlier stream, as the real channel's
                // does, and a cancel with no stream gets no error reply.
                when (call.optString("method")) {
                    "listen" -> h.onListen(args, object : EventSink {
                        // Events still go out after cancel, while the real sink drops them once it
                        // is cancelled or ended.
                        override fun success(event: Any?) = send(org.json.JSONObject().put("event", org.json.JSONObject.wrap(event)))

                        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                            send(org.json.JSONObject().put("error", errorCode).put("message", errorMessage))

                        override fun endOfStream() = messenger.send(name, null)
                    })
                    "cancel" -> h.onCancel(args)
                }
                reply.reply(null)
            }
        })
    }

    private fun send(json: org.json.JSONObject) = messenger.send(name, StringCodec.INSTANCE.encodeMessage(json.toString()))

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink)

        fun onCancel(arguments: Any?)
    }

    interface EventSink {
        fun success(event: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)

        fun endOfStream()
    }
}
