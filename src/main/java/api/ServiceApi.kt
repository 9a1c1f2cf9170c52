/*
 * Marker interfaces for a service API and the client that its calls go through.
 */
package api

/** A Play-services style API; a client is what its calls go through. */
interface ServiceApi {
    interface Client
}
