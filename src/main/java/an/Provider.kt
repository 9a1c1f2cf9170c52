package an

/** javax.inject's Provider under this package's name. */
typealias Provider<T> = javax.inject.Provider<T>

/** javax.inject's Provider under its shrunk name. */
typealias a_2<T> = javax.inject.Provider<T>
