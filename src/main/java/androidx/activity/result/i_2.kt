/*
 * Carries the media type of a visual media pick request, images and videos by default. toRequest
 * builds the platform PickVisualMediaRequest from it.
 */
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts

/** PickVisualMediaRequest under its shrunk name: [a] is its media type; [a_2] its Builder. */
class i_2 {
    /**
     * The only value toRequest reads, so it must be set before toRequest is called.
     */
    var a: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo

    /**
     * The nested a_2 keeps its own media type, with the same default.
     */
    class a_2 {
        var a: ActivityResultContracts.PickVisualMedia.VisualMediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo
    }

    /** The request itself. */
    fun toRequest(): PickVisualMediaRequest = PickVisualMediaRequest.Builder().setMediaType(a).build()
}
