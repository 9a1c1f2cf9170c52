/*
 * Provides composition-local values to a content lambda that takes the composer and a changed
 * mask. The providers are opened before the content runs and closed after it.
 */
@file:OptIn(InternalComposeApi::class)

package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue

/** CompositionLocalProvider in its compiled form. */
object k0_2 {
    /** Provides [values] to [content], as CompositionLocalProvider(values, content) does. */
    fun a(values: Array<out ProvidedValue<*>>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        composer.startProviders(values)
        // The mask passed on is changed shifted right by three and masked with 14: changed 80
        // gives 10 and 10 and 14 = 10. The provider calls must stay paired around this call.
        content(composer, (changed shr 3) and 14)
        composer.endProviders()
    }
}
