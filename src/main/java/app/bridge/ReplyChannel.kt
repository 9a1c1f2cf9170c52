package app.bridge

/** A Flutter reply channel. */
object ReplyChannel {
    /** The reply to one call (MethodChannel.Result). */
    interface Reply : io.flutter.plugin.common.MethodChannel.Result
}
