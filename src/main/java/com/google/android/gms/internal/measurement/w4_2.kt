/*
 * Holds a content resolver and a table uri for key-value queries; i names the two columns to read
 * and is shared by every instance.
 */
package com.google.android.gms.internal.measurement

import android.content.ContentResolver
import android.net.Uri

/** A key-value content query: the resolver [a], the table [b] and the columns [i] (key, value). */
class w4_2(@JvmField val a: ContentResolver, @JvmField val b: Uri) {
    companion object {
        @JvmField
        val i = arrayOf("key", "value")
    }
}
