/*
 * Reads the EXIF orientation from image bytes and turns it into a rotation in degrees.
 */
package exif

import android.media.ExifInterface

/** Reads an image's EXIF rotation. */
object ExifReader {
    /** The rotation, in degrees, the image's EXIF orientation asks for (0 without one). */
    fun rotationDegrees(bytes: ByteArray): Int = try {
        when (ExifInterface(bytes.inputStream()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        // Any exception, such as one from bytes that cannot be parsed, gives 0; flipped and
        // transposed orientations also fall to 0.
        0
    }
}
