/*
 * Zero-argument wrapper that forwards to callback only when one was supplied; a null callback
 * turns each call into a no-op.
 */
package app.textfield

import kotlin.jvm.internal.Lambda

class OptionalCallback(private val callback: (() -> Unit)?) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val it: (() -> Unit)? = callback
        if (it != null) {
            it.invoke()
        }
    }
}
