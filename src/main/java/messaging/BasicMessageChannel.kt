/*
 * Re-exposes Flutter's message handler and reply types in this package; a MessageHandler here is
 * also Flutter's own, so it registers directly.
 */
package messaging

/** Flutter's BasicMessageChannel, as plugin handlers see it. */
object BasicMessageChannel {
    fun interface MessageHandler<T> : io.flutter.plugin.common.BasicMessageChannel.MessageHandler<T>
}

/** Flutter's BasicMessageChannel.Reply. */
typealias Reply<T> = io.flutter.plugin.common.BasicMessageChannel.Reply<T>
