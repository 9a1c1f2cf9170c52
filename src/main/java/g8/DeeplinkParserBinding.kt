package g8

/** The Gson type-adapter entry under the name the deeplink binding uses. */
typealias DeeplinkParserBinding = common.TypeAdapterEntry
