package app.components.core

/** Marker for dependency components: every component interface extends it. */
interface Component
