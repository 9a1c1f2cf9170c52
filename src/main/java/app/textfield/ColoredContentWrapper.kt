/*
 * Adapts a stored color, content lambda and flags into a two-argument composable that forwards to
 * TextFieldComposables.renderColoredSurface.
 */
package app.textfield

import a0.g_2
import i0.h_2
import kotlin.jvm.internal.Lambda

class ColoredContentWrapper(
    private val color: Long,
    private val content: (g_2, h_2, Int) -> Unit,
    private val flags: Int
) : Lambda<Unit>(2), (h_2, Int) -> Unit {

    override fun invoke(
        composer: h_2,
        changed: Int
    ) {
        // The incoming changed value is ignored; flags or 1 sets the lowest bit, so flags 6
        // becomes 7 and 0 becomes 1.
        TextFieldComposables.renderColoredSurface(color, content, composer, flags or 1)
    }
}
