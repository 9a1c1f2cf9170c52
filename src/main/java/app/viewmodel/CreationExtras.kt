package app.viewmodel

/** The extras a view model is created with: lifecycle-viewmodel's class under this package's name. */
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
