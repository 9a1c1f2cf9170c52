/*
 * The location service checks location settings for a request and answers through a callback that
 * holds the caller's task source.
 */
package location

import client.BaseClient
import settings.SettingsRequest
import tasks.TaskSource

/** The location API's client. */
interface LocationClientImpl : BaseClient

/** The bound location service. */
interface LocationService {
    fun checkLocationSettings(request: SettingsRequest?, callback: SettingsCallback)
}

/** Completes [taskSource] with the settings check's answer. */
class SettingsCallback(val taskSource: TaskSource)
