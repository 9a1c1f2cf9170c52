package app.di.factory

/** Dagger's Factory under this package's name. */
typealias Factory<T> = dagger.internal.Factory<T>
