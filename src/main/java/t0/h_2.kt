package t0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo

/** Modifier (compose.ui). */
typealias h_2 = Modifier

/** Alignment. */
typealias a_2 = Alignment

/** Modifier.then. */
fun Modifier.Y(other: Modifier): Modifier = then(other)

/** Modifier.composed in its compiled form. */
object g_2 {
    /** [modifier].composed(inspectorInfo, factory), the factory taking (Modifier, Composer, changed). */
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: (Modifier, Composer, Int) -> Modifier): Modifier =
        modifier.composed(inspectorInfo, factory as Any as @Composable Modifier.() -> Modifier)
}
