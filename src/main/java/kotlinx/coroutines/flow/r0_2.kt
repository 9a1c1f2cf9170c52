package kotlinx.coroutines.flow

/** SharingStarted under its shrunk name. */
typealias r0_2 = SharingStarted
