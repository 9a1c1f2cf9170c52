package t0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo
import i0.compiledForm

/** Modifier (compose.ui). */
typealias h_2 = Modifier

/** Alignment. */
typealias a_2 = Alignment

/** Modifier.then. */
fun Modifier.Y(other: Modifier): Modifier = then(other)

/** Modifier.composed in its compiled form. */
object g_2 {
    /** [modifier].composed(inspectorInfo, factory), the factory taking (Modifier, Composer, changed). */
    fun a(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
        modifier.composed(inspectorInfo, compiledForm<@Composable Modifier.() -> Modifier>(factory))
}
