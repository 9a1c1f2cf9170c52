package xu

/** The preferences factory under its shrunk name. */
typealias PreferencesFactory = preferences.PreferencesFactory
