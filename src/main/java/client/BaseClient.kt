/*
 * A client exposes its bound service as an untyped object.
 */
package client

/** A Play-services style client over a bound service. */
interface BaseClient {
    fun getService(): Any
}
