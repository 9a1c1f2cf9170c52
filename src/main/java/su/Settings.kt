package su

/** The settings a [app.config.ConfigHost] holds; no member is called yet. */
interface Settings
