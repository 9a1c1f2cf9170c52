package app.logger

import app.flutter2.FlutterEngineHolder
import app.flutter2.binaryMessenger
import dispatchers.DispatchersFactory

class LoggerChannelProvider constructor(
  private val flutterEngineProvider: an.a_2<FlutterEngineHolder>,
  private val dispatchersFactory: an.a_2<DispatchersFactory>,
) : jk.c_2<LoggerException> {
  /**
   * Creates a new channel on every call, bound to the engine holder's current binary messenger.
   */
  override fun get(): LoggerException {
    val flutterHolder = flutterEngineProvider.get()
    val dispatchersFactory = dispatchersFactory.get()
    val messenger = flutterHolder.binaryMessenger
    return LoggerException(
      binaryMessenger = messenger,
      channelName = "logger_channel",
      version = 1,
      dispatchersFactory = dispatchersFactory,
    )
  }
}
