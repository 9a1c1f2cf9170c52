/*
 * Runs the app's copies of library helpers with ordinary input: a bounded vector animation driven
 * by a hand-made frame clock, the long-keyed map, and the video helper. The video helper reads its
 * metadata and frames through Robolectric's media shadows. Each test stands alone, and the video
 * test registers shadow data keyed by the file's path or URI before each helper call.
 */
package ru.valtenia

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MonotonicFrameClock
import androidx.test.core.app.ApplicationProvider
import animation.Animatable
import animation.runAnimationCoroutine
import app.channel.ReplyHolder
import app.media.video.VideoHelper
import app.util.sparse.LongObjectMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Calls of the library copies with ordinary input. */
@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest : AppTest() {

    @Test
    fun vectorRunToABoundEndsAtTheBound() = runBlocking(object : MonotonicFrameClock {
        var now = 0L
        // Each frame advances the clock by 16ms, given in nanoseconds, so frames arrive at 16, 32,
        // 48 ms and so on.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(++now * 16_000_000L)
    }) {
        // With an upper bound of 50, the 0 to 100 tween cannot finish. The run must stop at the
        // bound, with the value clamped to 50 and the velocity reset to zero.
        val animatable = Animatable(0f, Float.VectorConverter, upperBound = 50f)
        val spec = TargetBasedAnimation(tween(1000), Float.VectorConverter, 0f, 100f)
        val result = runAnimationCoroutine(animatable, 100f, spec, Long.MIN_VALUE, null)
        assertEquals(AnimationEndReason.BoundReached, result.endReason)
        assertEquals(50f, animatable.value)
        assertEquals(50f, result.endState.value)
        assertEquals(0f, animatable.internalState.velocityVector.value)
    }

    @Test
    fun putOnAnExistingKeyReplacesItsValue() {
        // The second put of 20 replaces the value in place rather than adding a key, so the keys
        // stay 10, 20, 30 and the value at key 20's index is B.
        val map = LongObjectMap(0, LongArray(0), arrayOf()).put(10, "a").put(20, "b").put(30, "c").put(20, "B")
        assertArrayEquals(longArrayOf(10, 20, 30), map.keys)
        assertEquals("B", map.values[map.indexOfKey(20)])
    }

    @Test
    fun videoSizeFollowsTheRotationAndTheFrameIsTakenAtItsTime() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The one-byte file gives the helper a real path; the metadata and frames the helper sees
        // are the ones registered with the shadow.
        val path = File(context.filesDir, "clip.mp4").apply { writeBytes(ByteArray(1)) }.path
        fun size(rotation: String): Pair<Any, Any> {
            val source = DataSource.toDataSource(context, Uri.fromFile(File(path)))
            mapOf(
                MediaMetadataRetriever.METADATA_KEY_DURATION to "1000", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1920",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1080", MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION to rotation,
            ).forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(source, key, value) }
            val json = VideoHelper.readVideoMetadata(context, path)
            return json.get("width") to json.get("height")
        }
        // At rotation 90, width and height swap, so 1920 by 1080 reads back as 1080 by 1920; both
        // values come back as Long.
        assertEquals(1920L to 1080L, size("0"))
        assertEquals(1080L to 1920L, size("90"))

        val frame = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888)
        ShadowMediaMetadataRetriever.addFrame(path, 2_000_000L, frame)
        val replies = mutableListOf<Any?>()
        val reply = object : ReplyHolder {
            override fun success(result: Any?) { replies += result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += errorMessage }
            override fun notImplemented() = Unit
        }
        // The frame was registered at 2_000_000. Time 2000 finds it while 3000 does not, so the
        // helper scales its time argument by 1000 before asking for the frame.
        assertEquals(64 to 32, VideoHelper("video").extractThumbnail(path, 2000, reply)!!.let { it.width to it.height })
        assertNull(VideoHelper("video").extractThumbnail(path, 3000, reply))
        // The two calls together produce a single reply.
        assertEquals(1, replies.size)

        // A corrupt video gets its error reply alone.
        replies.clear()
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(path), IllegalArgumentException())
        assertNull(VideoHelper("video").extractThumbnail(path, 2000, reply))
        assertEquals(listOf("Assume this is a corrupt video file"), replies)
    }
}
