/*
 * Creates ViewModels using the initializer registered for the requested class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

public class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        for (initializer in initializers) {
            // The match is exact class equality and the loop never breaks, so with duplicate
            // registrations the last match wins, and a subclass does not match its parent's
            // initializer.
            if (initializer.clazz == modelClass) {
                @Suppress("UNCHECKED_CAST")
                val initializerViewModel = initializer.initializer(extras) as? T
                viewModel = initializerViewModel
            }
        }
        // With no match, requireNotNull throws IllegalArgumentException naming the class.
        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
