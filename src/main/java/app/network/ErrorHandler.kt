/*
 * Holds the message provider that ResultCall reads when it turns failures into ApiError values.
 */
package app.network

class ErrorHandler(val errorMessageProvider: ErrorMessageProvider)
