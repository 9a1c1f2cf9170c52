/*
 * Looks up an image compressor by numeric format id, and each compressor shrinks a decoded bitmap.
 * A FormatHandler decodes from a file path or a byte array through a decode lambda, then scales,
 * rotates and encodes the bitmap into the given stream. If decoding throws OutOfMemoryError, it
 * retries with a doubled sample size. compressFile and compressBytes differ only in the decoder
 * and the retry count they pass to compress.
 */
package formats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.SparseArray
import java.io.OutputStream

/** flutter_image_compress's FormatRegister: the handler of each format id (0 JPEG, 1 PNG, 3 WEBP). */
object FormatRegistry {
    /**
     * No handler is stored under id 2, so handlers.get(2) returns null.
     */
    val handlers = SparseArray<FormatHandler>().apply {
        put(0, FormatHandler(Bitmap.CompressFormat.JPEG))
        put(1, FormatHandler(Bitmap.CompressFormat.PNG))
        @Suppress("DEPRECATION")
        put(3, FormatHandler(Bitmap.CompressFormat.WEBP))
    }
}

/** Compresses images to [format]: scaled down towards the minimum size, rotated, at a quality. */
class FormatHandler(private val format: Bitmap.CompressFormat) {
    fun compressFile(
        context: Context, path: String, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int, rotate: Int,
        keepExif: Boolean, inSampleSize: Int, retries: Int,
    ) = compress(out, minWidth, minHeight, quality, rotate, inSampleSize, retries) { BitmapFactory.decodeFile(path, it) }

    /**
     * Bytes get zero retries, so an OutOfMemoryError while decoding is rethrown at once.
     */
    fun compressBytes(
        context: Context, bytes: ByteArray, out: OutputStream, minWidth: Int, minHeight: Int, quality: Int, rotate: Int,
        keepExif: Boolean, inSampleSize: Int,
    ) = compress(out, minWidth, minHeight, quality, rotate, inSampleSize, 0) { BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) }

    private fun compress(
        out: OutputStream, minWidth: Int, minHeight: Int, quality: Int, rotate: Int, inSampleSize: Int, retries: Int,
        decode: (BitmapFactory.Options) -> Bitmap?,
    ) {
        val bitmap = try {
            decode(BitmapFactory.Options().apply { this.inSampleSize = inSampleSize }) ?: throw IllegalArgumentException("Cannot decode the image")
        } catch (e: OutOfMemoryError) {
            if (retries <= 0) throw e
            // Each retry decodes at half the previous dimensions: inSampleSize 1 becomes 2, then
            // 4, with one retry fewer each time, and the same decode lambda runs again.
            return compress(out, minWidth, minHeight, quality, rotate, inSampleSize * 2, retries - 1, decode)
        }
        // scale is the smaller of the width and height ratios to the minimum size, floored at 1 so
        // images are never enlarged. For example, 4000×3000 with a 1000×1000 minimum gives min(4,
        // 3) = 3, so the result is about 1333×1000.
        val scale = maxOf(1f, minOf(bitmap.width / minWidth.toFloat(), bitmap.height / minHeight.toFloat()))
        val matrix = Matrix().apply {
            // Scaling is applied before rotation, so the rotation turns the already shrunk image.
            postScale(1 / scale, 1 / scale)
            postRotate(rotate.toFloat())
        }
        // createBitmap with filtering builds the transformed copy, which is then encoded at
        // quality into out.
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).compress(format, quality, out)
    }
}
