/*
 * Forwards each proxied call to the delegate's public method with the same name and parameter
 * types; a call with no arguments passes an empty array.
 */
package er

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** androidx.webkit's BoundaryInterfaceReflectionUtil. */
object a_2 {
    /** Hands each call the provider makes to the same-named method of [delegate]. */
    class a_3(val delegate: Any) : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? =
            delegate.javaClass.getMethod(method.name, *method.parameterTypes).invoke(delegate, *(args ?: emptyArray()))
    }
}
