/*
 * Composable content block that, when Compose invokes it, emits one row-style layout node and runs
 * the caller's content inside it with a row scope. It drives the Composer protocol by hand: a skip
 * check, nested replaceable groups, creating or reusing the node, writing the layout, density,
 * layout direction and view configuration into it, then closing the groups in reverse order.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.button

import androidx.activity.n_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlin.jvm.internal.Lambda

class PaddedContentLambda(
    val startPadding: Float,
    val endPadding: Float,
    val insets: PaddingValues,
    val content: RowScope.(Composer, Int) -> Unit
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags report no changed input and the composer can skip, the whole group
        // is skipped and the output from the previous composition is kept.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row sized to the given minimum and padded with the insets.
            val modifier = n_2.g0(
                a0.k1_2.a(Modifier, startPadding, endPadding),
                insets
            )
            val horizontalArrangement = a0.c_2.c
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically

            // Compose matches groups across recompositions by key and position, so changing these
            // integer keys or their order loses the state stored under them.
            composer.startReplaceableGroup(693286680)

            val itemsLayout = a0.x0_2.a(horizontalArrangement, verticalAlignment, composer)

            composer.startReplaceableGroup(-1323940314)

            // consume reads the CompositionLocal values in effect at this point in the tree.
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val nodeFactory = o1.f_2.a_2.b_5
            val skippableUpdate = com.google.gson.internal.b_2.l(modifier)

            if (composer.applier !is Applier<*>) {
                oe.a_2.Q()
                throw NullPointerException()
            }

            composer.startReusableNode()

            // inserting is true on the first composition, which creates the node from the factory;
            // on recomposition, useNode moves to the node that already exists.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            composer.disableReusing()
            n_2.o0(composer, itemsLayout, o1.f_2.a_2.e_4)
            n_2.o0(composer, density, o1.f_2.a_2.d_4)
            n_2.o0(composer, layoutDirection, o1.f_2.a_2.f)
            n_2.o0(composer, viewConfiguration, o1.f_2.a_2.g)
            composer.enableReusing()

            a6.j_2.k(0, skippableUpdate, i0.m2_2(composer), composer, 2058660585)

            composer.startReplaceableGroup(-678309503)

            val scope = a0.a1_2.a
            // content receives the same composer, so its groups nest inside the group opened just
            // above, and it gets 6 as its change flags.
            content(scope, composer, 6)

            // These ends close the node and groups in the reverse of their opening order; an
            // unbalanced start or end leaves the composer's group structure inconsistent.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
