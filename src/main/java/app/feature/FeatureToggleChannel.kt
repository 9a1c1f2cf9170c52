/*
 * Answers feature-toggle lookups sent as JSON over the binary messenger of the held Flutter
 * engine: handleMessage decodes a ToggleRequest with Gson, looks its key up in AppFeatures and
 * encodes a ToggleResponse back to JSON.
 */
package app.feature

import app.flutter2.FlutterEngineHolder
import channels.ChannelBase
import com.google.gson.Gson
import dispatchers.DispatchersFactory
import errors.InvalidMessageException
import features.AppFeatures

internal class FeatureToggleChannel(
    flutterEngineProvider: FlutterEngineHolder,
    private val gson: Gson,
    private val appFeatures: AppFeatures,
    dispatchersFactory: DispatchersFactory
) : ChannelBase(
    binaryMessenger = flutterEngineProvider.getBinaryMessenger(),
    channelName = "valtenia_feature_toggles_channel",
    version = 1,
    dispatchersFactory = dispatchersFactory
) {
    override  fun handleMessage(message: String): String {
        val requestMessage = gson.fromJson(message, ToggleRequest::class.java)

        if (requestMessage !is ToggleRequest.RequestToggle) {
            throw InvalidMessageException()
        }

        // firstOrNull picks the first feature with this key if several share it.
        val selectedFeature = appFeatures.features.firstOrNull { it.key == requestMessage.getKey() }
        // A missing key or a non-Boolean value, such as the string "true", answers false instead
        // of failing.
        return gson.toJson(
            ToggleResponse(
                key = requestMessage.getKey(),
                value = selectedFeature?.value as? Boolean ?: false
            )
        )
    }
}
