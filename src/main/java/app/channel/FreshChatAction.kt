package app.channel

/** What Flutter asks of the support chat, under its other name. */
typealias FreshChatAction = ChannelAction
