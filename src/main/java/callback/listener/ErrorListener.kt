/*
 * Callback contract that receives a single error as a string.
 */
package callback.listener

interface ErrorListener {
    fun onError(error: String)
}
