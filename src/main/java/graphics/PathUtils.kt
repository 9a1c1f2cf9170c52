package graphics

import android.graphics.Path
import com.airbnb.lottie.utils.Utils

/** Path helpers of the animation library. */
object PathUtils {
    /** Trims [path] to [start]..[end] (fractions of its length), shifted by [offset]; Lottie's helper. */
    fun applyTrimPath(path: Path?, start: Float, end: Float, offset: Float) =
        Utils.applyTrimPathIfNeeded(path, start, end, offset)
}
