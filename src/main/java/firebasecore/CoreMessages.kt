/*
 * Answers platform calls for the core plugin. Each reply object puts a success result at the front
 * of its list and sends that list; an error is sent as a three-item list. The plugin interface
 * takes both APIs and adds per-app and core calls.
 */
package firebasecore

import channel.MessageReply

/** firebase_core's generated messages (the per-app and core host APIs). */
object CoreMessages {
    /** The per-app API. */
    interface AppApi {
        /** Replies with the result, wrapped in [wrapped], through [reply]. */
        class AppApiReply(private val wrapped: ArrayList<Any?>, private val reply: MessageReply) : Result {
            /**
             * add(0, ...) changes the list the reply was given; an error reply ignores that list.
             */
            override fun success(result: Any?) = reply.reply(wrapped.apply { add(0, result) })

            override fun error(error: Throwable) = reply.reply(wrapError(error))
        }
    }

    /** The core API. */
    interface CoreApi {
        class CoreApiReply(private val wrapped: ArrayList<Any?>, private val reply: MessageReply) : Result {
            override fun success(result: Any?) = reply.reply(wrapped.apply { add(0, result) })

            override fun error(error: Throwable) = reply.reply(wrapError(error))
        }
    }

    /** The answer to one call. */
    interface Result {
        fun success(result: Any?)

        fun error(error: Throwable)
    }

    /**
     * IllegalStateException("x") becomes ["java.lang.IllegalStateException: x",
     * "IllegalStateException", null].
     */
    fun wrapError(error: Throwable): ArrayList<Any?> = arrayListOf(error.toString(), error.javaClass.simpleName, null)
}

/** firebase_core's plugin: answers for one app or for the core. */
interface CorePlugin : CoreMessages.AppApi, CoreMessages.CoreApi {
    fun callForApp(appName: String, result: CoreMessages.Result)

    fun callForCore(result: CoreMessages.Result)
}
