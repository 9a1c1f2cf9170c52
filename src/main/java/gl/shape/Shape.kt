package gl.shape

import gl.GlDebug
import java.nio.FloatBuffer

/**
 * Each shape clones the shared base array, so edits stay local.
 */
internal abstract class Shape {
    /**
     * Own copy of the shared base array.
     */
    val vertices = GlDebug.baseValues.clone()
    abstract val buffer: FloatBuffer
}
