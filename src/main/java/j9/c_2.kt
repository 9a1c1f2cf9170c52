/*
 * Transcodes a resource of one type into another using options; both the input and the output may
 * be null.
 */
package j9

import v8.h_2
import x8.w_2

/** Glide's ResourceTranscoder under its shrunk name: [f] transcodes a resource. */
interface c_2 {
    fun f(resource: w_2<*>?, options: h_2): w_2<*>?
}
