package scaffold

import a0.s0_2
import i0.h_2
import kotlin.jvm.internal.Lambda
import app.dialog.ToastBarPosition

class ScaffoldComposableLambda(
    topBar: (h_2, Int) -> Unit,
    floatingContainer: (h_2, Int) -> Unit,
    anchor: () -> ToastBarPosition?,
    bottomBar: (h_2, Int) -> Unit,
    content: (s0_2, h_2, Int) -> Unit,
    toastBar: (h_2, Int) -> Unit,
    changed: Int,
) : Lambda<Unit>(2), (h_2, Int) -> Unit {

    val topBar = topBar
    val floatingContainer = floatingContainer
    val anchor = anchor
    val bottomBar = bottomBar
    val content = content
    val toastBar = toastBar
    val changed = changed

    override fun invoke(composer: h_2, unused: Int) {
        // Calls Scaffold again with the captured arguments and ignores the Int it is given. The
        // low bit of changed is always set.
        Scaffold(
            topBar,
            floatingContainer,
            anchor,
            bottomBar,
            content,
            toastBar,
            composer,
            changed or 1
        )
    }
}
