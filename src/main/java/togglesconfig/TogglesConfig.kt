package togglesconfig

/** The configuration of the TogglesRepository. */
interface TogglesConfig
