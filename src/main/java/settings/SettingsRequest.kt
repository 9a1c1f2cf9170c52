package settings

/** A location settings check. */
class SettingsRequest
