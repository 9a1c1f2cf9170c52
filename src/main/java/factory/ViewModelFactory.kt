package factory

/** The view model factory under this package's name. */
typealias ViewModelFactory = viewmodel.ViewModelFactory
