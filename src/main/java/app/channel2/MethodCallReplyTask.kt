package app.channel2

import el.k_2
import el.l_2

/**
 * Holds the call alongside the reply given to ResultDispatcher.
 */
internal class MethodCallReplyTask(val call: k_2, reply: l_2?) : ResultDispatcher(reply) {

    companion object {
        const val DEFAULT_CODE = 0
    }
}
