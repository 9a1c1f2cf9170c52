package scaffold

import a0.s0_2
import cn.y_2
import i0.h_2
import kotlin.jvm.internal.Lambda
import m1.c1_2
import app.dialog.ToastBarPosition
import m1.*
import i2.*

class ScaffoldSubcomposeLambda(
    topBar: (h_2, Int) -> Unit,
    floatingContainer: (h_2, Int) -> Unit,
    bottomBar: (h_2, Int) -> Unit,
    toastBar: (h_2, Int) -> Unit,
    anchor: () -> ToastBarPosition?,
    anchorState: AnchorState,
    content: (s0_2, h_2, Int) -> Unit,
) : Lambda<Any>(2), (c1_2, i2.a_2) -> Any {

    val topBar = topBar
    val floatingContainer = floatingContainer
    val bottomBar = bottomBar
    val toastBar = toastBar
    val anchor = anchor
    val anchorState = anchorState
    val content = content

    override fun invoke(subcompose: c1_2, constraints: i2.a_2): Any {
        val maxWidth = i2.a_2.h(constraints.a)
        val maxHeight = i2.a_2.g(constraints.a)
        // The slots are measured with infinityHeight, not the incoming constraints. Only the
        // layout itself takes maxWidth × maxHeight.
        val infinityHeight = i2.a_2.a(constraints.a, 0, 0, 0, 0, 10)
        val layoutBlock = ScaffoldLayoutLambda(
            subcompose = subcompose,
            topBar = topBar,
            floatingContainer = floatingContainer,
            bottomBar = bottomBar,
            height = maxHeight,
            toastBar = toastBar,
            anchor = anchor,
            anchorState = anchorState,
            constraints = infinityHeight,
            content = content
        )
        // The scaffold always takes the full maxWidth × maxHeight, whatever its slots measure.
        return subcompose.c0(maxWidth, maxHeight, y_2.a, layoutBlock)
    }
}
