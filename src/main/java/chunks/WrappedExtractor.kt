package chunks

import com.google.android.exoplayer2.Format
import extractors.ContainerReader

/** ExoPlayer's BundledChunkExtractor: an extractor for the primary track of [primaryTrackType]. */
class WrappedExtractor(val extractor: ContainerReader, val primaryTrackType: Int, val primaryTrackManifestFormat: Format)
