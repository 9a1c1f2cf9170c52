/*
 * Callback that delivers a result string along with a ValueHolder.
 */
package app.callback

import app.model.ValueHolder

interface ResultListener {
    fun onResult(value: String, holder: ValueHolder)
}
