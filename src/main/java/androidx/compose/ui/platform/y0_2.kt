package androidx.compose.ui.platform

/** ViewConfiguration, as compiled-form code names it. */
typealias o2_2 = ViewConfiguration

/** The composition locals of the platform (CompositionLocalsKt). */
object y0_2 {
    /** LocalDensity. */
    val e_4 = LocalDensity

    /** LocalLayoutDirection. */
    val k_3 = LocalLayoutDirection

    /** LocalViewConfiguration. */
    val o_3 = LocalViewConfiguration
}

/** The inspector helpers (InspectableValueKt). */
object m1_2 {
    /** NoInspectorInfo. */
    val a_5 = NoInspectorInfo
}
