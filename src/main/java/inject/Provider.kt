package inject

/** javax.inject's Provider under this package's name. */
typealias Provider<T> = javax.inject.Provider<T>
