package defaults

/** The start link when no user is signed in: the login screen's link. */
typealias NoUserParams = deeplinks.LoginDeeplink
