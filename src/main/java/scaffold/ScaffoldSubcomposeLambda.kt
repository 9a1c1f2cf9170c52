/*
 * Entry point for the scaffold's subcompose layout. Each call takes a width, a height and a
 * loosened constraints value from the incoming constraints, and hands them, with the slots and the
 * shared AnchorState, to a fresh ScaffoldLayoutLambda.
 */
package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import cn.y_2
import app.dialog.ToastBarPosition
import m1.*
import i2.*

class ScaffoldSubcomposeLambda(
    val topBar: (Composer, Int) -> Unit,
    val floatingContainer: (Composer, Int) -> Unit,
    val bottomBar: (Composer, Int) -> Unit,
    val toastBar: (Composer, Int) -> Unit,
    val anchor: () -> ToastBarPosition?,
    val anchorState: AnchorState,
    val content: (PaddingValues, Composer, Int) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> Any {

    override fun invoke(subcompose: SubcomposeMeasureScope, constraints: Constraints): Any {
        val maxWidth = Constraints.h(constraints.a)
        val maxHeight = Constraints.g(constraints.a)
        // The slots are measured with looseConstraints, not the incoming constraints. Only the
        // layout itself takes maxWidth × maxHeight.
        val looseConstraints = Constraints.a(constraints.a, 0, 0, 0, 0, 10)
        // A new instance is made on each call, but anchorState is the same object every time,
        // which lets the toast keep its side from one call to the next.
        val layoutBlock = ScaffoldLayoutLambda(
            subcompose = subcompose,
            topBar = topBar,
            floatingContainer = floatingContainer,
            bottomBar = bottomBar,
            height = maxHeight,
            toastBar = toastBar,
            anchor = anchor,
            anchorState = anchorState,
            constraints = looseConstraints,
            content = content
        )
        // maxHeight is both the second argument here and the height the layout block uses for
        // bottom offsets, so the two stay equal.
        return subcompose.c0(maxWidth, maxHeight, y_2.a, layoutBlock)
    }
}
