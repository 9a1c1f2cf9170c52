/*
 * Static entry point for Java callers; it builds a Gson through NullSafeGson with the given
 * builder and flag.
 */
package com.fenrozo.android.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** [NullSafeGson] under its shrunk name: [a] is withNullSafeFactory. */
object e_2 {
    @JvmStatic
    fun a(builder: GsonBuilder, failOnNull: Boolean): Gson = NullSafeGson.withNullSafeFactory(builder, failOnNull)
}
