/*
 * Extends the platform photo-picker contract. One overload accepts the other request type,
 * converts it with toRequest and then uses the platform createIntent; the companions re-export the
 * image-only and video-only types.
 */
package contracts

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.i_2

/** The photo picker contract (PickVisualMedia), also taking the shrunk request. */
open class VisualMediaPicker : ActivityResultContracts.PickVisualMedia() {
    fun createIntent(context: Context, request: i_2) = createIntent(context, request.toRequest())

    companion object {
        val VideoOnly = ActivityResultContracts.PickVisualMedia.VideoOnly
    }
}

/** The photo picker contract. */
open class PickVisualMedia : ActivityResultContracts.PickVisualMedia() {
    companion object {
        val ImageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly
    }
}

/** The multiple-item photo picker contract. */
typealias PickMultipleVisualMedia = ActivityResultContracts.PickMultipleVisualMedia
