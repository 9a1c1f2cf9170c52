package geometry

/** A point packed into one Long: Compose's [androidx.compose.ui.geometry.Offset] under this package's name. */
typealias PackedPoint = androidx.compose.ui.geometry.Offset
