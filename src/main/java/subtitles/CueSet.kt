package subtitles

/** ExoPlayer's CueGroup: the cues shown at one time. */
class CueSet(val cues: List<Any>, val presentationTimeUs: Long)
