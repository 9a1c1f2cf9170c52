/*
 * Reads a video file's metadata into a JSON object and grabs a scaled-down frame from it as a
 * thumbnail, reporting outcomes through a ReplyHolder. readVideoMetadata needs no instance.
 * extractThumbnail and joinWithSeparator use the instance's channelName, the first as the label on
 * its replies and the second as the separator. Each call creates its own MediaMetadataRetriever,
 * so calls share no retriever state.
 */
package app.media.video

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.channel.ReplyHolder
import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class VideoHelper(private val channelName: String) {

    companion object {

        fun forChannel(channelName: String) =
            VideoHelper(channelName = channelName)

        @Throws(IOException::class, JSONException::class)
        fun readVideoMetadata(context: Context, path: String): JSONObject {
            val videoFile = File(path)
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(context, Uri.fromFile(videoFile))

            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                .orEmpty().toLong()
            val title: String =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: ""
            val author: String =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR) ?: ""
            var width =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    .orEmpty().toLong()
            var height =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    .orEmpty().toLong()
            val filesize: Long = videoFile.length()
            val orientation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toIntOrNull()

            // A rotation of 90 or 270 degrees means the frame is shown sideways, so width and
            // height are swapped to give the shown size; a 1920x1080 stream with rotation 90 is
            // reported as 1080 wide and 1920 high.
            if (orientation == 90 || orientation == 270) {
                // also receives the old height, the block then sets height to the old width, and
                // the old height is then assigned to width.
                width = height.also {
                    height = width
                }
            }

            retriever.release()

            return JSONObject().apply {
                put("path", path)
                put("title", title)
                put("author", author)
                put("width", width)
                put("height", height)
                put("duration", durationMs)
                put("filesize", filesize)

                // The orientation key is written only when the rotation string exists and parses
                // as an integer.
                if (orientation != null) {
                    put("orientation", orientation)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun extractThumbnail(path: String, positionMs: Long, reply: ReplyHolder): Bitmap? {
        val metadata = MediaMetadataRetriever()
        var bitmap: Bitmap? = null

        try {
            metadata.setDataSource(path)
            // getFrameAtTime expects microseconds, hence the multiplication, and
            // OPTION_CLOSEST_SYNC takes the sync frame nearest that time rather than the exact
            // frame.
            bitmap = metadata.getFrameAtTime(
                positionMs * 1000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
            )
        } catch (ex: IllegalArgumentException) {
            // This could fail when the video file is corrupt.

            reply.error(channelName, "Assume this is a corrupt video file", null)
            return null
        } catch (ex: RuntimeException) {
            // This could fail when the video file is corrupt.

            reply.error(channelName, "Assume this is a corrupt video file", null)
            return null
        } finally {
            try {
                metadata.release()
            } catch (ex: RuntimeException) {
                reply.error(channelName, "Ignore failures while cleaning up", null)
            }
        }

        if (bitmap == null) {
            reply.success(arrayOf<Int>())
            return null
        }

        val originalWidth = bitmap!!.width
        val originalHeight = bitmap.height

        // Scale down so that the longer side is at most 512 pixels.
        val max = maxOf(originalWidth, originalHeight)

        if (max > 512) {
            // A 1920x1080 frame gives max 1920 and a ratio of 512/1920, so it becomes 512x288;
            // frames of 512 or less on both sides are returned unchanged.
            val scaleRatio = 512f / max

            val width = Math.round(originalWidth * scaleRatio)
            val height = Math.round(originalHeight * scaleRatio)

            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        }

        return bitmap!!
    }

    // Joins the parts, using the stored string as the separator.
    fun joinWithSeparator(parts: Iterable<*>): String {
        // An empty iterable yields an empty string, and a null element throws a
        // NullPointerException at the !!.
        val it = parts.iterator()
        val builder = StringBuilder()
        try {
            if (it.hasNext()) {
                val first = it.next()!!
                builder.append(if (first is CharSequence) first else first.toString())
                while (it.hasNext()) {
                    builder.append(channelName as CharSequence)
                    val next = it.next()!!
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
        return builder.toString()
    }
}
