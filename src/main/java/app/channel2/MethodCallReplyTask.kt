/*
 * Wraps a Flutter method call with its reply, which the inherited dispatcher answers at most once.
 */
package app.channel2

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

internal class MethodCallReplyTask(val call: MethodCall, reply: MethodChannel.Result?) : ResultDispatcher(reply) {

    companion object {
        const val DEFAULT_CODE = 0
    }
}
