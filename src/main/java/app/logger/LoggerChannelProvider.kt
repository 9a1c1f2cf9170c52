/*
 * Builds a LoggerChannel over the Flutter engine's binary messenger, on a channel named
 * logger_channel at version 1.
 */
package app.logger

import app.flutter2.FlutterEngineHolder
import app.flutter2.binaryMessenger
import dagger.internal.Factory
import dispatchers.DispatchersFactory
import javax.inject.Provider

class LoggerChannelProvider constructor(
  private val flutterEngineProvider: Provider<FlutterEngineHolder>,
  private val dispatchersFactory: Provider<DispatchersFactory>,
) : Factory<LoggerChannel> {
  /**
   * Both providers are resolved inside get, so each call builds a new LoggerChannel.
   */
  override fun get(): LoggerChannel {
    val flutterHolder = flutterEngineProvider.get()
    // The local shadows the property, but the right side still reads the injected provider.
    val dispatchersFactory = dispatchersFactory.get()
    val messenger = flutterHolder.binaryMessenger
    return LoggerChannel(
      binaryMessenger = messenger,
      channelName = "logger_channel",
      version = 1,
      dispatchersFactory = dispatchersFactory,
    )
  }
}
