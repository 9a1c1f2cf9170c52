package app.sync

/** Datatransport's WorkInitializer under the name h_2 uses. */
typealias Synchronizer = scheduling.WorkStarter
