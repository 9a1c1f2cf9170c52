package matroska

import extractors.ContainerReader

/** ExoPlayer's MatroskaExtractor with its [flags]. */
class MatroskaReader(val flags: Int) : ContainerReader
