/*
 * PushResult holding an optional throwable, printed as Error(throwable=...).
 */
package app.push

data class LoadError(val throwable: Throwable? = null) : PushResult {
    override fun toString(): String = "Error(throwable=$throwable)"
}
