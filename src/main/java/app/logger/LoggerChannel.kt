/*
 * Binds a ChannelBase to the given messenger, channel name, version and dispatchers, and adds only
 * the message mapping.
 */
package app.logger

import channels.ChannelBase
import dispatchers.DispatchersFactory
import io.flutter.plugin.common.BinaryMessenger

class LoggerChannel constructor(
  binaryMessenger: BinaryMessenger,
  channelName: String,
  version: Int,
  dispatchersFactory: DispatchersFactory,
) : ChannelBase(binaryMessenger, channelName, version, dispatchersFactory) {
  /**
   * Returns null for every message, so no incoming text is ever mapped.
   */
  override fun mapMessage(message: String): String? = null
}
