package playback

/** ExoPlayer's ExoTimeoutException: [timeoutOperation] timed out (1 release, 2 set foreground mode, 3 detach surface). */
class PlaybackFault(val timeoutOperation: Int) : RuntimeException("Player operation $timeoutOperation timed out")
