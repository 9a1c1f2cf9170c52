/*
 * Rebuilds player values from Bundles. Each creator reads fields stored under key(index): for
 * example, key(10) is "a" and key(36) is "10". Absent keys fall back to defaults, so an empty
 * Bundle mostly yields the same values as the type's empty or unset constant. The other types are
 * plain holders of player state, tracks and errors.
 */
package com.google.android.exoplayer2

import android.net.Uri
import android.os.Bundle
import ads.AdSchedule
import app.mapping.TypedCallbacks
import tracks.FormatGroup

/** The bundle key of field [index] (its index in base 36). */
internal fun key(index: Int): String = Integer.toString(index, 36)

/** ExoPlayer's Bundleable under its shrunk name: a value that travels in a Bundle. */
interface f_2 {
    /** Bundleable.Creator: [h] rebuilds a value from its bundle. */
    fun interface a_2 {
        /**
         * Each call builds a new value; nothing here caches results.
         */
        fun h(bundle: Bundle): f_2
    }
}

/** ExoPlayer's Format: [k] is its sample MIME type. */
class Format(@JvmField val k: String?) : f_2 {
    companion object {
        /**
         * An absent key(0) gives a Format whose k is null.
         */
        @JvmField
        val H = f_2.a_2 { Format(it.getString(key(0))) }
    }
}

/** ExoPlayer's MediaItem under its shrunk name. */
class q_2(
    val mediaId: String,
    val clippingConfiguration: c_2,
    val localConfiguration: Any?,
    val liveConfiguration: e_2,
    val mediaMetadata: r_2,
    val requestMetadata: h_2,
) : f_2 {
    /** ClippingConfiguration: [f] rebuilds one. */
    open class b_2(val startPositionMs: Long, val endPositionMs: Long) : f_2 {
        companion object {
            /**
             * Builds the subclass c_2. Absent keys give 0 and Long.MIN_VALUE, the same as c_2.g,
             * so an empty Bundle rebuilds an unclipped configuration.
             */
            @JvmField
            val f = f_2.a_2 { c_2(it.getLong(key(0), 0L), it.getLong(key(1), Long.MIN_VALUE)) }
        }
    }

    /** ClippingProperties: [g] is the unclipped one. */
    class c_2(startPositionMs: Long, endPositionMs: Long) : b_2(startPositionMs, endPositionMs) {
        companion object {
            @JvmField
            val g = c_2(0L, Long.MIN_VALUE)
        }
    }

    /** LiveConfiguration: [f] is the unset one, [g] rebuilds one. */
    class e_2(val targetOffsetMs: Long, val minOffsetMs: Long, val maxOffsetMs: Long) : f_2 {
        companion object {
            /**
             * Every absent offset key falls back to this value, and it fills every field of f.
             */
            private const val UNSET = -9223372036854775807L

            @JvmField
            val f = e_2(UNSET, UNSET, UNSET)

            /**
             * An empty Bundle gives all three offsets UNSET, equal in value to f but as a new
             * instance.
             */
            @JvmField
            val g = f_2.a_2 { e_2(it.getLong(key(0), UNSET), it.getLong(key(1), UNSET), it.getLong(key(2), UNSET)) }
        }
    }

    /** RequestMetadata, built from its builder [a_2]: [c] is the empty one, [d] rebuilds one. */
    class h_2(builder: a_2) : f_2 {
        /**
         * The three fields are copied from the builder at construction, so later changes to the
         * builder do not reach this value.
         */
        val mediaUri: Uri? = builder.a
        val searchQuery: String? = builder.b
        val extras: Bundle? = builder.c

        /**
         * A mutable builder whose fields all start null.
         */
        class a_2 {
            @JvmField var a: Uri? = null
            @JvmField var b: String? = null
            @JvmField var c: Bundle? = null
        }

        companion object {
            /**
             * Built from a fresh builder, so its uri, query and extras are all null.
             */
            @JvmField
            val c = h_2(a_2())

            @JvmField
            val d: f_2.a_2 = TypedCallbacks(4)
        }
    }

    companion object {
        @JvmField
        val g = TypedCallbacks(3)
    }
}

/** ExoPlayer's MediaMetadata under its shrunk name: [G] is the empty one, [H] rebuilds one. */
class r_2(val title: CharSequence?) : f_2 {
    companion object {
        @JvmField
        val G = r_2(null)

        /**
         * getCharSequence returns null for an absent key(0), so an empty Bundle gives a null
         * title, like G.
         */
        @JvmField
        val H = f_2.a_2 { r_2(it.getCharSequence(key(0))) }
    }
}

/** ExoPlayer's Rating under its shrunk name. */
abstract class z_2 : f_2

/** HeartRating: [d] rebuilds one. */
class o_2(val isHeart: Boolean?) : z_2() {
    companion object {
        /**
         * key(1) marks whether a rating was set. If it is absent, the result is null; if present,
         * key(2) is read, and getBoolean gives false if that key is missing.
         */
        @JvmField
        val d = f_2.a_2 { o_2(if (it.containsKey(key(1))) it.getBoolean(key(2)) else null) }
    }
}

/** PercentageRating: [c] rebuilds one. */
class u_2(val percent: Float) : z_2() {
    companion object {
        /**
         * An absent key(1) gives -1f.
         */
        @JvmField
        val c = f_2.a_2 { u_2(it.getFloat(key(1), -1f)) }
    }
}

/** StarRating: [d] rebuilds one. */
class b0_2(val maxStars: Int, val starRating: Float) : z_2() {
    companion object {
        /**
         * Absent keys give a maximum of 5 stars and a rating of -1f.
         */
        @JvmField
        val d = f_2.a_2 { b0_2(it.getInt(key(1), 5), it.getFloat(key(2), -1f)) }
    }
}

/** ThumbRating: [d] rebuilds one. */
class d0_2(val isThumbsUp: Boolean?) : z_2() {
    companion object {
        /**
         * Same pattern as o_2: if key(1) is present, key(2) is read; otherwise the value is null.
         */
        @JvmField
        val d = f_2.a_2 { d0_2(if (it.containsKey(key(1))) it.getBoolean(key(2)) else null) }
    }
}

/** ExoPlayer's Timeline under its shrunk name. */
object e0_2 {
    /** Timeline.Period: [i] sets all of its fields. */
    class b_2 : f_2 {
        /**
         * The fields are mutable so one instance can be reused, and i overwrites all of them.
         */
        var id: Any? = null
        var uid: Any? = null
        var windowIndex = 0
        var durationUs = 0L
        var positionInWindowUs = 0L
        var adPlaybackState = AdSchedule.NONE
        var isPlaceholder = false

        /**
         * Overwrites all seven fields, so nothing from an earlier use survives, and returns this
         * for chaining.
         */
        fun i(id: Any?, uid: Any?, windowIndex: Int, durationUs: Long, positionInWindowUs: Long, adPlaybackState: AdSchedule, isPlaceholder: Boolean): b_2 {
            this.id = id
            this.uid = uid
            this.windowIndex = windowIndex
            this.durationUs = durationUs
            this.positionInWindowUs = positionInWindowUs
            this.adPlaybackState = adPlaybackState
            this.isPlaceholder = isPlaceholder
            return this
        }
    }
}

/** ExoPlayer's Tracks under its shrunk name. */
object f0_2 {
    /** Tracks.Group: a track group with its support and selection per track. */
    class a_2(val mediaTrackGroup: FormatGroup, val adaptiveSupported: Boolean, val trackSupport: IntArray, val trackSelected: BooleanArray) : f_2
}

/** ExoPlayer's ExoPlaybackException under its shrunk name. */
class j_2(val type: Int, cause: Throwable?, val errorCode: Int) : Exception(cause)

/** ExoPlayer's ExoPlayerImpl under its shrunk name: [K] is its current video size; [f0] a command id. */
class l_2(@JvmField var K: Any?) {
    /**
     * f0 is one mutable static value shared by every l_2.
     */
    companion object {
        @JvmField
        var f0 = 0
    }
}
