/*
 * Narrows Flutter's BasicMessageChannel handler and reply types to Any? messages, and makes the
 * handler a single-method interface so a lambda can serve as one.
 */
package channel

import io.flutter.plugin.common.BasicMessageChannel

/** Flutter's BasicMessageChannel handler. */
object MessageBridge {
    fun interface MessageHandler : BasicMessageChannel.MessageHandler<Any?>
}

/** Flutter's BasicMessageChannel reply. */
typealias MessageReply = BasicMessageChannel.Reply<Any?>
