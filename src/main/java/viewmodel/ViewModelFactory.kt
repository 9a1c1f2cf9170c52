/*
 * create ignores modelClass and returns the producer's model cast to T, so a model of the wrong
 * type fails where the caller uses it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A ViewModelProvider.Factory that builds its one view model with [create]. */
class ViewModelFactory(private val producer: () -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = producer() as T
}
