package ui.components

/** A library's empty holder that CacheDelegate(16) starts from (its origin is unknown). */
class b1_2
