package mp4

import extractors.ContainerReader
import extractors.ExtractorHook

/** ExoPlayer's FragmentedMp4Extractor. */
class FragmentedReader(
    val flags: Int,
    val timestampAdjuster: Any?,
    val sideloadedTrack: Any?,
    val closedCaptionFormats: List<*>,
    val additionalEmsgTrackOutput: ExtractorHook?,
) : ContainerReader
