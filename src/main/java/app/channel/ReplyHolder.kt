package app.channel

/** The reply to a Flutter method call (MethodChannel.Result). */
typealias ReplyHolder = io.flutter.plugin.common.MethodChannel.Result
