/*
 * Supplies the header name and value that UserAgentInterceptor adds to requests.
 */
package app.network

interface UserAgentProvider {
	val key: String
	val value: String
}
