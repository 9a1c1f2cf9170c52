package app.util.preferences

/** The preferences factory under this package's name. */
typealias PreferencesFactory = preferences.PreferencesFactory
