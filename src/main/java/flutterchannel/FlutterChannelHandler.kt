package flutterchannel

/** The start-up channel under the name the service factory and the route listener use. */
typealias FlutterChannelHandler = app.flutter.StartUpChannelHandler
