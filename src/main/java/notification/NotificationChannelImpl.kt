/*
 * Connects the notification channel to Flutter: outgoing actions are turned into JSON and sent,
 * and incoming JSON is parsed into messages emitted to subscribers of messageFlow. Both directions
 * launch a coroutine on the factory's dispatcher, so callers return at once and the Gson work runs
 * off their thread. The shared flow keeps one replayed message, so every new subscriber first sees
 * the latest one.
 */
package notification

import channel.ChannelBase
import com.google.gson.Gson
import dispatchers.DispatchersFactory
import app.flutter2.FlutterEngineHolder
import app.flutter2.binaryMessenger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import notificationapi.NotificationAction
import notificationapi.NotificationChannel
import notificationapi.NotificationMessage

/**
 * The channel name and the number are passed straight to ChannelBase, together with the engine's
 * binary messenger.
 */
internal class NotificationChannelImpl(
        dispatchersFactory: DispatchersFactory,
        private val gson: Gson,
        flutterEngineProvider: FlutterEngineHolder
) : ChannelBase(
        flutterEngineProvider.binaryMessenger,
        "valtenia_notification",
        5,
        dispatchersFactory
), NotificationChannel {

        /**
         * All serialization and emission for this channel runs in this scope.
         */
        private val scope = CoroutineScope(dispatchersFactory.dispatcher())

        /**
         * Replay 1 lets a late collector get the last message; emit can suspend on slow
         * collectors.
         */
        private val messages = MutableSharedFlow<NotificationMessage>(replay = 1)

        /**
         * A read-only view, so subscribers cannot emit into the channel's stream.
         */
        override fun messageFlow(): SharedFlow<NotificationMessage> {
                return messages.asSharedFlow()
        }

        override fun sendActionToFlutter(action: NotificationAction) {
                scope.launch {
                        // An action that fails to serialize is dropped without being sent.
                        val json = runCatching { gson.toJson(action) }.getOrNull() ?: return@launch
                        sendToFlutter(json)
                }
        }

        /**
         * Returns before parsing has run, so Flutter never waits on this handler.
         */
        override fun handleFlutterMessage(message: String): String? {
                scope.launch {
                        // Unparseable or null messages are dropped; parsing happens off the
                        // calling thread.
                        val notificationMessage = runCatching { gson.fromJson(message, NotificationMessage::class.java) }.getOrNull()
                                ?: return@launch
                        // With no subscribers, emit returns at once and only the replay slot is
                        // updated.
                        messages.emit(notificationMessage)
                }
                // No reply is sent back to Flutter.
                return null
        }
}
