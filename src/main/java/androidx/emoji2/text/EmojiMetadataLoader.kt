/*
 * Loads emoji metadata from a downloadable font. b_2 keeps the context, the font request and the
 * callback h, and uses d as the lock around h. c queues loading on a single-thread executor only
 * while a callback is set; after b clears the callback, c queues nothing. The method d fetches the
 * font and fails with a RuntimeException on a non-OK status or an empty font list. n_2 builds the
 * MetadataRepo from a typeface and its buffer.
 */
package androidx.emoji2.text

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import java.nio.ByteBuffer
import java.util.concurrent.Executors

/** FontRequestEmojiCompatConfig under its shrunk name. */
object l_2 {
    /**
     * Its FontRequestMetadataLoader: [a] the context, [d] its lock, [h] the callback told about the
     * metadata; [d] fetches the font, [c] loads in the background, [b] cleans up.
     */
    class b_2(@JvmField val a: Context, private val request: FontRequest) {
        @JvmField
        val d = Any()

        @JvmField
        var h: EmojiCompat.MetadataRepoLoaderCallback? = null

        /**
         * Lazy, so no thread is started until c first queues work. Because the executor has a
         * single thread, queued loads run one after another.
         */
        private val executor by lazy { Executors.newSingleThreadExecutor() }

        /** The first font the provider gives for the request. */
        fun d(): FontsContractCompat.FontInfo {
            val result = FontsContractCompat.fetchFonts(a, null, request)
            if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw RuntimeException("fetchFonts failed (${result.statusCode})")
            }
            return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
        }

        /** Builds the metadata on the loader's thread. */
        fun c() {
            // Read under the lock, so a callback cleared by b on another thread is seen here.
            synchronized(d) { if (h == null) return }
            executor.execute(app.model.b_2(6, this))
        }

        /** Drops the callback. */
        fun b() {
            synchronized(d) { h = null }
        }
    }
}

/** MetadataRepo.create from the font and its metadata. */
fun n_2(typeface: Typeface, metadata: ByteBuffer): MetadataRepo = MetadataRepo.create(typeface, metadata)

/** MetadataListReader: the repo reads the metadata list from the mapped font itself. */
object m_2 {
    // Returns the same buffer it was given, unchanged.
    fun a(buffer: ByteBuffer): ByteBuffer = buffer
}
