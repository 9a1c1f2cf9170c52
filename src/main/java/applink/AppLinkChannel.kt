package applink

/** The app-link channel under this package's name. */
typealias AppLinkChannel = applinkchannel.AppLinkChannel
