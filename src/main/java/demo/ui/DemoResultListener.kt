/*
 * One listener serves two roles, depending on its owner. As a fragment result listener it needs a
 * DemoFragment, and as a Flutter message handler it needs a FlutterChannelHandler. The cast at
 * each entry fails if the owner is the other kind.
 */
package demo.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import flutterchannel.FlutterChannelHandler
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Shows results sent to the demo fragment and answers Flutter's initial route request.
 */
class DemoResultListener(val owner: Any) : FragmentResultListener, BasicMessageChannel.MessageHandler<String> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val owner = owner as DemoFragment
        val androidResult = result.getString("android_result")
        // Results without this key leave the text unchanged.
        if (androidResult != null) {
            owner.androidResultTextView.text = androidResult
        }
    }

    override fun onMessage(type: String?, result: BasicMessageChannel.Reply<String>) {
        val owner = owner as FlutterChannelHandler
        when (type) {
            "init_route_request" -> {
                // The reply is stored first. If the initial route is /empty, it stays in
                // pendingResult unanswered; otherwise it is answered at once with that route and
                // cleared. Other message types are ignored and their reply is never answered here.
                owner.pendingResult = result

                val lastRoute = owner.initialRoute
                if (lastRoute != "/empty") {
                    owner.pendingResult?.reply(lastRoute)
                    owner.pendingResult = null
                    return
                }
            }
        }
    }
}
