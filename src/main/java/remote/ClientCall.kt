/*
 * Declares one call that checks location settings through a service client.
 */
package remote

import api.ServiceApi

/** One call made through a service client. */
interface ClientCall {
    fun checkLocationSettings(apiClient: ServiceApi.Client, taskSource: Any?)
}
