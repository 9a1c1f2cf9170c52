/*
 * A FormatGroup holds an id and its formats. length is fixed at construction to the number of
 * vararg formats, and FROM_BUNDLE is one shared TypedCallbacks instance.
 */
package tracks

import app.mapping.TypedCallbacks
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.f_2

/** ExoPlayer's TrackGroup: formats of one track; [length] is their count. */
class FormatGroup(val id: String, vararg val formats: Format) : f_2 {
    @JvmField
    val length = formats.size

    companion object {
        @JvmField
        val FROM_BUNDLE = TypedCallbacks(11)
    }
}
