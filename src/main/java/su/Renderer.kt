package su

/** What a [app.config.ConfigHost] draws with; no member is called yet. */
interface Renderer
