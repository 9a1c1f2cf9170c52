/*
 * Describes an ad schedule: an ads id, ad groups that each have a time in microseconds and an ad
 * count, a resume position, the content duration and a count of removed groups. Group.FROM_BUNDLE
 * rebuilds a group from a Bundle keyed by Integer.toString(0, 36) and Integer.toString(1, 36). A
 * missing count reads as -1, and a missing time reads as 0.
 */
package ads

import android.os.Bundle
import app.mapping.TypedCallbacks
import com.google.android.exoplayer2.f_2

/** ExoPlayer's AdPlaybackState: [NONE] has no ads, [FROM_BUNDLE] rebuilds one. */
class AdSchedule(
    val adsId: Any?,
    val adGroups: Array<Group>,
    val adResumePositionUs: Long,
    val contentDurationUs: Long,
    val removedAdGroupCount: Int,
) : f_2 {
    /** One ad group: when it plays and how many ads it has. */
    class Group(val timeUs: Long, val count: Int) : f_2 {
        companion object {
            @JvmField
            val FROM_BUNDLE = f_2.a_2 { b: Bundle -> Group(b.getLong(Integer.toString(0, 36)), b.getInt(Integer.toString(1, 36), -1)) }
        }
    }

    companion object {
        @JvmField
        val NONE = AdSchedule(null, emptyArray(), 0L, -9223372036854775807L, 0)

        @JvmField
        val FROM_BUNDLE = TypedCallbacks(12)
    }
}
