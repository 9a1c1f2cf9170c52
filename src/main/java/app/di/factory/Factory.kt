package app.di.factory

/** A switching factory: builds the binding that the caller asks for by type. */
interface Factory {
    fun <T : Any> get(): T
}
