/*
 * Wraps a Retrofit call so that every outcome reaches the caller as a successful Response holding
 * a Result. Bodies become Result.Success. HTTP errors, missing bodies and transport failures
 * become Result.Error, carrying an ApiError with a localized message from ErrorMessageProvider.
 * All other Call methods go straight to the wrapped call.
 */
package app.network

import android.util.MalformedJsonException
import com.google.gson.JsonParseException
import java.io.IOException
import java.util.concurrent.CompletableFuture
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Protocol
import okhttp3.Request
import okio.Timeout
import result.ApiError
import result.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResultCall<R>(val delegate: Call<R>, val errorConverter: ErrorHandler) :
  Call<Result<R?>?> {
  override fun enqueue(callback: Callback<Result<R?>?>) {
    delegate.enqueue(object : Callback<R?> {
      override fun onResponse(call: Call<R?>, response: Response<R?>) {
        try {
          if (!response.isSuccessful) {
            throw HttpException(response)
          }
          // A 2xx response with a null body fails requireNotNull, and the resulting
          // IllegalArgumentException ends up in the catch as UnknownError.
          val body = requireNotNull(response.body())
          callback.onResponse(this@ResultCall, Response.success<Result<R?>?>(Result.Success(body), response.raw()))
        } catch (e: Throwable) {
          callback.onResponse(this@ResultCall, toErrorResponse(e))
        }
      }

      // Transport failures are reported through onResponse as well, so enqueue never calls the
      // caller's onFailure.
      override fun onFailure(call: Call<R?>, t: Throwable) {
        val result = toErrorResponse(t)
        callback.onResponse(this@ResultCall, result)
      }

      private fun toErrorResponse(e: Throwable): Response<Result<R?>?> {
        val messages = errorConverter.errorMessageProvider
        // The branches are tried in order and the first match wins.
        val error = when {
          e is IOException || e is InterruptedException -> // (Bad) network error, socket timeout, etc…
            ApiError.NetworkError(messages.badConnectionMessage)

          e is SSLPeerUnverifiedException || e is SSLHandshakeException -> ApiError.SSLError(
            messages.sslErrorMessage
          )

          e is MalformedJsonException || e is JsonParseException -> ApiError.ParsingError(
            messages.parsingErrorMessage
          )

          // For example, 403 gives ForbiddenHttpError with the unauthorized text, 422 gives
          // UnhandledHttpError, and 503 falls to UnknownHttpError with the default text.
          e is HttpException -> when (e.code()) {
            500 -> ApiError.InternalHttpError(messages.defaultMessage)

            401 -> ApiError.UnauthorizedHttpError(messages.unauthorizedMessage)

            400 -> ApiError.BadRequestHttpError(messages.defaultMessage)

            403 -> ApiError.ForbiddenHttpError(messages.unauthorizedMessage)

            404 -> ApiError.NotFoundHttpError(messages.notFoundMessage)

            422 -> ApiError.UnhandledHttpError(messages.notFoundAltMessage)

            else -> ApiError.UnknownHttpError(messages.defaultMessage)
          }

          else -> {

            ApiError.UnknownError(messages.unknownErrorMessage)
          }
        }

        // The error is wrapped in a synthetic 200 response to a localhost request, so isSuccessful
        // is true here too and callers must check the Result type instead.
        return Response.success(
          Result.Error(error, e),
          okhttp3.Response.Builder()
            .code(200)
            .message("OK")
            .protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://localhost/").build())
            .build()
        )
      }
    })
  }

  /**
   * A Retrofit call runs only once, so cloning wraps a clone of the delegate to allow another run.
   */
  override fun clone(): Call<Result<R?>?> {
    return ResultCall(delegate.clone(), errorConverter)
  }

  override fun isCanceled(): Boolean {
    return delegate.isCanceled
  }

  override fun isExecuted(): Boolean = delegate.isExecuted

  override fun timeout(): Timeout = delegate.timeout()

  /** Runs the call and waits for the Result that [enqueue] delivers. */
  override fun execute(): Response<Result<R?>?> {
    // Blocks the calling thread until enqueue delivers; if the future completes exceptionally, get
    // throws ExecutionException.
    val answer = CompletableFuture<Response<Result<R?>?>>()
    enqueue(object : Callback<Result<R?>?> {
      override fun onResponse(call: Call<Result<R?>?>, response: Response<Result<R?>?>) { answer.complete(response) }
      override fun onFailure(call: Call<Result<R?>?>, t: Throwable) { answer.completeExceptionally(t) }
    })
    return answer.get()
  }

  override fun cancel() {
    delegate.cancel()
  }

  override fun request(): Request {
    return delegate.request()
  }
}
