package util

import android.os.Bundle
import collect.ArrayBackedList
import collect.FixedList
import com.google.android.exoplayer2.f_2

/** ExoPlayer's BundleableUtil. */
object BundleLists {
    /** The values [creator] rebuilds from [bundles]. */
    @JvmStatic
    fun fromBundleList(creator: f_2.a_2, bundles: List<Bundle>): FixedList<f_2> = ArrayBackedList(bundles.map(creator::h))
}
