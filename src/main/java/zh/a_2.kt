/*
 * A lambda taking a Bundle implements h, called once per event.
 */
package zh

import android.os.Bundle

/** An analytics event receiver: [h] takes one event's bundle. */
fun interface a_2 {
    fun h(bundle: Bundle)
}
