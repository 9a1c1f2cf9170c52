/*
 * No-argument action that, on every call, hands an empty string to onValueChange, whatever the
 * field held before.
 */
package app.textfield

import kotlin.jvm.internal.Lambda

class EmptyStringAction(private val onValueChange: Function1<String, Unit>) :
    Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        onValueChange.invoke("")
    }
}
