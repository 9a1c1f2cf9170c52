/*
 * Thin adapters over Compose's subcomposition layout API: they rename MeasurePolicy and
 * SubcomposeMeasureScope and turn subcompose, layout, measure, height and place into short
 * extension calls. Measuring takes its constraints as a packed Long and unpacks them through
 * Constraints before measuring. Layout's placement block receives the placement scope wrapped in
 * a_2, and a_2.c places a Placeable at x, y through that wrapped scope. Calls follow the usual
 * order: subcompose a slot, measure its measurables with u, then call c0 and place each result
 * inside its block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import i0.compiledForm

/** MeasurePolicy (ui.layout). */
typealias b0_2 = MeasurePolicy

/** SubcomposeMeasureScope. */
typealias c1_2 = SubcomposeMeasureScope

/** subcompose(slotId, content), the content in its compiled form. */
fun SubcomposeMeasureScope.n0(slotId: Any?, content: (Composer, Int) -> Unit): List<Measurable> =
    subcompose(slotId, compiledForm<@Composable () -> Unit>(content))

/** layout(width, height, alignmentLines, placementBlock). */
@Suppress("UNCHECKED_CAST")
fun SubcomposeMeasureScope.c0(width: Int, height: Int, alignmentLines: Map<out AlignmentLine, Int>, placementBlock: (r0_2.a_2) -> Unit): MeasureResult =
    layout(width, height, alignmentLines as Map<AlignmentLine, Int>) { placementBlock(r0_2.a_2(this)) }

/** measure(constraints), the constraints packed. */
fun Measurable.u(constraints: Long): Placeable = measure(Constraints(constraints))

/** height. */
val Placeable.b: Int get() = height

/** Placeable's nested classes. */
object r0_2 {
    /** Placeable.PlacementScope. */
    class a_2(val scope: Placeable.PlacementScope) {
        companion object {
            /** placeable.place(x, y) in [scope]. */
            fun c(scope: a_2, placeable: Placeable, x: Int, y: Int) = with(scope.scope) { placeable.place(x, y) }
        }
    }
}
