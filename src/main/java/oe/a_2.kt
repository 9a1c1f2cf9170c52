package oe

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Compose helpers a shrinker merged under one name. */
object a_2 {
    /** invalidApplier: a node was emitted outside a UI composition. */
    fun Q(): Nothing = throw IllegalStateException("Invalid applier")

    /** Modifier.semantics(mergeDescendants, properties). */
    fun k0(modifier: Modifier, mergeDescendants: Boolean, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}
