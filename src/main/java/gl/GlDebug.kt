/*
 * Holds a shared two-float origin vertex array and a check that turns a pending GL error into a
 * RuntimeException naming op and the hex error code.
 */
package gl

import android.opengl.GLES20

/** GL error checks and the shared vertex array the shapes copy. */
object GlDebug {
    /** The base vertex array each shape starts from (one origin vertex). */
    @JvmField
    val baseValues = floatArrayOf(0f, 0f)

    /** Throws when GL reports an error after [op]. */
    @JvmStatic
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
    }
}
