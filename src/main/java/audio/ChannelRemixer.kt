/*
 * Declares the single operation that moves samples between two short buffers.
 */
package audio

import java.nio.ShortBuffer

/** ExoPlayer's audio channel remixer: moves samples from [source] to [destination]. */
interface ChannelRemixer {
    fun copyBuffer(source: ShortBuffer, destination: ShortBuffer)
}
