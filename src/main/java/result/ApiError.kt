/*
 * Sorts failures into a closed set of error kinds, each carrying an optional message. Because the
 * interface is sealed, a when expression over it can be exhaustive.
 */
package result

sealed interface ApiError {
    val message: String?

    data class NetworkError(override val message: String?) : ApiError

    /**
     * Data classes compare by value, so two errors of the same kind and message are equal.
     */
    data class SSLError(override val message: String?) : ApiError
    data class ParsingError(override val message: String?) : ApiError
    data class UnknownError(override val message: String?) : ApiError
    data class UnknownApiError(override val message: String?) : ApiError

    data class InternalHttpError(override val message: String?) : ApiError
    data class UnauthorizedHttpError(override val message: String?) : ApiError
    data class ForbiddenHttpError(override val message: String?) : ApiError
    data class NotFoundHttpError(override val message: String?) : ApiError
    data class BadRequestHttpError(override val message: String?) : ApiError
    data class UnknownHttpError(override val message: String?) : ApiError
    data class UnhandledHttpError(override val message: String?) : ApiError
}
