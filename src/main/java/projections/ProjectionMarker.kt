package projections

/** kotlin-reflect's marker of what erases type parameters to projections. */
interface ProjectionMarker
