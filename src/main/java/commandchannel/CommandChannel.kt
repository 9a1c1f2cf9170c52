package commandchannel

/** The channel of Flutter's navigation commands (intents) under this package's name. */
typealias CommandChannel = app.navigation.channel.NavigationIntentChannelImpl
