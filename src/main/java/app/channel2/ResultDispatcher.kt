/*
 * Holds a Flutter reply and answers it once: the first complete call hands the result to the main
 * thread, and any later call returns without effect.
 */
package app.channel2

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal abstract class ResultDispatcher(reply: MethodChannel.Result?) {

    fun complete(result: Serializable?) {
        if (replied) {
            return
        }

        replied = true
        val reply = this@ResultDispatcher.reply
        // Clearing the field releases the reply object, while the local copy still reaches the
        // posted lambda.
        this.reply = null

        // Deliver the result on the main thread.
        mainHandler.post { reply?.success(result) }
    }

    /** Delivers [result] (bytes or null) as [complete] does. */
    fun reply(result: Any?) = complete(result as Serializable?)

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        // A single pool of eight threads, kept in the companion and so shared by every dispatcher.
        val executor: ExecutorService = Executors.newFixedThreadPool(8)
    }

    private var replied = false
    private var reply: MethodChannel.Result? = reply
}
