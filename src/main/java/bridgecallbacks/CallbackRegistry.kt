/*
 * Redeclares CallbackHost.Callback as a single-method interface under this registry's name.
 */
package bridgecallbacks

/** A plugin's callback registry. */
object CallbackRegistry {
    fun interface Callback : callbacks.CallbackHost.Callback
}
