package app.channels

/** The Flutter channel base class under this package's name. */
typealias ChannelBase = channels.ChannelBase
