/*
 * Callback contract with one method, onFinished, that takes no arguments.
 */
package callback.listener

interface Listener {
    fun onFinished()
}
