/*
 * Models an outcome as either a value or an ApiError with an optional cause.
 */
package result

sealed interface Result<out R> {
        data class Success<out R>(val result: R) : Result<R>
        data class Error<out R>(val apiError: ApiError, val throwable: Throwable?) : Result<R>
}
