package channel

/** A Flutter reply channel. */
object ReplyChannel {
    /** The reply to one call (app.bridge's ReplyChannel.Reply). */
    interface Reply : app.bridge.ReplyChannel.Reply
}
