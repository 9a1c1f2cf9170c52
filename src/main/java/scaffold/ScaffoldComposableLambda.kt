/*
 * Wraps the scaffold slot lambdas and a changed value so that any (Composer, Int) call forwards
 * them all to Scaffold.
 */
package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.dialog.ToastBarPosition

class ScaffoldComposableLambda(
    val topBar: (Composer, Int) -> Unit,
    val floatingContainer: (Composer, Int) -> Unit,
    val anchor: () -> ToastBarPosition?,
    val bottomBar: (Composer, Int) -> Unit,
    val content: (PaddingValues, Composer, Int) -> Unit,
    val toastBar: (Composer, Int) -> Unit,
    val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unused: Int) {
        // The incoming Int is ignored, and changed is passed with its lowest bit forced on.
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
