package extractors

/** ExoPlayer's Extractor: reads one container format. */
interface ContainerReader

/** Where an extractor sends an extra track (ExoPlayer's TrackOutput). */
interface ExtractorHook
