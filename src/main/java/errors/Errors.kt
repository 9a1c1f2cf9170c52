package errors

/** A link lacks the query parameter its screen needs. */
class MissingQueryException(message: String) : RuntimeException(message)

/** A message from Flutter that the receiver does not handle. */
class InvalidMessageException : RuntimeException()
