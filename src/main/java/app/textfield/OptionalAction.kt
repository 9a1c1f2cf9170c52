/*
 * Runs the wrapped callback when it is not null; with a null callback every call does nothing.
 */
package app.textfield

import kotlin.jvm.internal.Lambda

/**
 * The callback is fixed at construction, so its nullness is decided once for the life of the
 * action.
 */
class OptionalAction(private val callback: (() -> Unit)?) : Lambda<Unit>(0),
    kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        val it: (() -> Unit)? = callback
        if (it != null) {
            it.invoke()
        }
    }
}
