package features

/** The app's feature toggles under this package's name. */
typealias AppFeatures = app.toggles.core.AppFeatures
