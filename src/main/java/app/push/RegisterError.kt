/*
 * RegisterResult holding an optional throwable, printed as Error(throwable=...).
 */
package app.push

data class RegisterError(val throwable: Throwable? = null) : RegisterResult {
    override fun toString(): String = "Error(throwable=$throwable)"
}
