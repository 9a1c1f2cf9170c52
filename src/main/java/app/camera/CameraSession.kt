package app.camera

import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder

/** The camera plugin's session: its capture request builder and its recorder. */
class CameraSession(val requestBuilder: CaptureRequest.Builder, val recorder: MediaRecorder)
