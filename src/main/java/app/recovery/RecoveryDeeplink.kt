package app.recovery

/** The password-recovery link under this package's name. */
typealias RecoveryDeeplink = deeplinks.RecoveryDeeplink
