package app.model

/** The team that owns a feature toggle. */
enum class OwnerTeam { Valtenia_Unit }
