/*
 * Wraps handler in a dynamic proxy of the interface type; every call on the result goes to the
 * handler's invoke.
 */
package boundary

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object ProxyUtils {
    /** [handler] (an InvocationHandler from the WebView provider) seen as the support-library interface [type]. */
    fun <T> castTo(type: Class<T>, handler: Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler as InvocationHandler))
}
