/*
 * Loads user-facing HTTP and network error texts from string resources once, at construction, so
 * they keep the locale in effect at that moment. ResultCall picks among them for each kind of
 * error.
 */
package app.network

import android.app.Application
import ru.valtenia.R

class ErrorMessageProvider(application: Application) {
	val defaultMessage: String = application.resources.getString(R.string.default_http_error)
	/**
	 * 401 and 403 both use this text, while 400, 500 and unlisted codes share defaultMessage.
	 */
	val unauthorizedMessage: String =
		application.resources.getString(R.string.unauthorized_http_error)
	val notFoundMessage: String = application.resources.getString(R.string.not_found_http_error)
	/**
	 * Same resource as notFoundMessage; ResultCall uses it for 422.
	 */
	val notFoundAltMessage: String = application.resources.getString(R.string.not_found_http_error)
	val badConnectionMessage: String = application.resources.getString(R.string.bad_connection)
	val sslErrorMessage: String = application.resources.getString(R.string.ssl_error)
	val parsingErrorMessage: String = application.resources.getString(R.string.parsing_error)
	val unknownErrorMessage: String = application.resources.getString(R.string.unknown_error)
}
