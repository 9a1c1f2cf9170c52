/*
 * Re-exposes ComposeUiNode's node constructor and property setters under short names with erased
 * types, so node-emitting code can hold them as a plain factory and untyped Setter values. The
 * file-level suppressions let the code reach Compose members that aren't public and make the casts
 * from typed setter lambdas to Setter unchecked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o1

import androidx.compose.ui.node.ComposeUiNode

/** The layout node's factory type, as compiled-form code declares it. */
interface v_2 {
    /** A factory of layout nodes. */
    fun interface a : () -> Any
}

/** ComposeUiNode (compose.ui, published for inlined Layout calls): the node factory and its setters. */
object f_2 {
    /** ComposeUiNode.Companion. */
    object a_2 {
        /** Constructor. */
        val b_5: v_2.a = (ComposeUiNode.Constructor as Any as () -> Any).let { v_2.a(it) }

        /** SetMeasurePolicy. */
        val e_4: Setter = ComposeUiNode.SetMeasurePolicy.setter()

        /** SetDensity. */
        val d_4: Setter = ComposeUiNode.SetDensity.setter()

        /** SetLayoutDirection. */
        val f: Setter = ComposeUiNode.SetLayoutDirection.setter()

        /** SetViewConfiguration. */
        val g: Setter = ComposeUiNode.SetViewConfiguration.setter()

        /**
         * Only reinterprets the typed setter as Setter. The cast is unchecked, so each setter must
         * later be applied to a ComposeUiNode and a value of the type it was declared for; any
         * other pair fails with ClassCastException when the setter is applied.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <V> (ComposeUiNode.(V) -> Unit).setter(): Setter = this as Any as Setter
    }
}

/** A node property setter, applied to the node the composer is at. */
typealias Setter = Any.(Any?) -> Unit
