/*
 * Repeats the core plugin's reply classes under older names, replying through a typed reply in
 * place of a message reply, and wraps errors exactly as CoreMessages does. The plugin interface
 * adds calls that switch automatic data collection for a named app and that read options from
 * resources.
 */
package firebasecore

import messaging.Reply

/** firebase_core's generated API (the older names of CoreMessages). */
object GeneratedAndroidFirebaseCore {
    interface FirebaseAppHostApi {
        class DataCollectionReply(private val wrapped: ArrayList<Any?>, private val reply: Reply<Any?>) : CoreMessages.Result {
            /**
             * The result goes in at index 0, ahead of anything already in the list.
             */
            override fun success(result: Any?) = reply.reply(wrapped.apply { add(0, result) })

            override fun error(error: Throwable) = reply.reply(wrapError(error))
        }
    }

    interface FirebaseCoreHostApi {
        class OptionsReply(private val wrapped: ArrayList<Any?>, private val reply: Reply<Any?>) : CoreMessages.Result {
            override fun success(result: Any?) = reply.reply(wrapped.apply { add(0, result) })

            override fun error(error: Throwable) = reply.reply(wrapError(error))
        }
    }

    fun wrapError(error: Throwable) = CoreMessages.wrapError(error)
}

/** firebase_core's plugin, under its older names. */
interface FlutterFirebaseCorePlugin : GeneratedAndroidFirebaseCore.FirebaseAppHostApi, GeneratedAndroidFirebaseCore.FirebaseCoreHostApi {
    fun setAutomaticDataCollectionEnabled(appName: String, enabled: Boolean, result: CoreMessages.Result)

    fun optionsFromResource(result: CoreMessages.Result)
}
