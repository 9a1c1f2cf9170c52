package wu

/** A preference store under its shrunk name. */
typealias Preferences = app.prefs.NotificationPrefs
