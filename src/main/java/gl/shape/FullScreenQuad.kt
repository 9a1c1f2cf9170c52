/*
 * Draws the four corners of clip space from a direct float buffer as a triangle strip that covers
 * the whole viewport.
 */
package gl.shape

import android.opengl.GLES20
import gl.GlDebug
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A quad that fills the screen.
 */
internal class FullScreenQuad : Shape2D() {

    /**
     * Uses native-order direct memory at four bytes per float, as GL expects; flip leaves position
     * 0 and limit 8.
     */
    override val buffer: FloatBuffer = QUAD_VERTICES
        .clone()
        .let { coords ->
            ByteBuffer.allocateDirect(coords.size * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(coords)
        }
        .also { (it as Buffer).flip() }

    fun draw() {
        GlDebug.checkGlError("glDrawArrays start")
        // A limit of 8 floats over 2 coordinates per vertex gives 4 vertices, which the strip
        // turns into two triangles.
        GLES20.glDrawArrays(
            GLES20.GL_TRIANGLE_STRIP,
            0,
            buffer.limit() / coordsPerVertex,
        )
        GlDebug.checkGlError("glDrawArrays end")
    }

    companion object {
        private val QUAD_VERTICES = floatArrayOf(
            -1f, -1f,
             1f, -1f,
            -1f,  1f,
             1f,  1f
        )
    }
}
