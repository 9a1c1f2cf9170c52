package app.freshchat

/** The support chat's manager: one contract with the route listener. */
typealias FreshChatManager = route.RouteListener
