/*
 * Connects a Flutter message channel named "freshchat_channel" (version 1) to Kotlin callers.
 * Incoming channel messages are parsed from JSON into ChannelAction by Gson and emitted on a
 * shared flow that callers read through actions. setRestoreId goes the other way: it sends the
 * restore id via sendRequest and maps the string reply to a ChannelResult.
 */
package app.freshchat

import channels.ChannelBase
import app.channel.ChannelAction
import app.channel.ChannelResult
import app.channel.ResultChannel
import app.dispatchers.DispatchersFactory
import app.flutter2.FlutterEngineHolder
import app.flutter2.binaryMessenger
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FreshChatChannelImpl(dispatchersFactory: DispatchersFactory, private val gson: Gson,
    flutterEngineProvider: FlutterEngineHolder) :
  ChannelBase(
    flutterEngineProvider.binaryMessenger,
    channelName = "freshchat_channel",
    version = 1,
    dispatchersFactory
  ), ResultChannel {
  /**
   * With replay = 1, a collector that starts after an action was emitted still receives the most
   * recent one.
   */
  private val actionFlow = MutableSharedFlow<ChannelAction>(replay = 1)
  override val actions: SharedFlow<ChannelAction>
    get() = actionFlow.asSharedFlow()


  /**
   * Any reply other than "success", including null, becomes an Error carrying the raw reply.
   */
  override suspend fun setRestoreId(restoreId: String): ChannelResult {
    val result = sendRequest(restoreId) as String?
    return if (result == "success") {
      ChannelResult.ChannelIdle
    } else {
      ChannelResult.Error(result)
    }
  }

  /**
   * Every incoming message takes the publishAction path, so the channel's reply is always null.
   */
  override fun mapMessage(message: String): String? = publishAction(message)

  override fun publishAction(message: String): String? {
    // Malformed JSON makes Gson throw here, before anything is emitted.
    val action = gson.fromJson(message, ChannelAction::class.java)
    actionFlow.tryEmit(action)
    return null
  }
}
