package settings

/** Where the SettingsService reads the settings. */
interface SettingsSource
