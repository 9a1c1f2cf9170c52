/*
 * Counts decoder inits and rendered and dropped buffers, all starting at zero.
 */
package decoder

/** ExoPlayer's DecoderCounters. */
class DecoderStats {
    var decoderInitCount = 0
    var renderedOutputBufferCount = 0
    var droppedBufferCount = 0
}
