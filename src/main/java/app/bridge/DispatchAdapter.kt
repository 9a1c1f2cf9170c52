package app.bridge

import analytics.AnalyticsDeferredProxy
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.view.Display
import androidx.activity.result.PickVisualMediaRequest
import backendmodels.LogResponse
import breadcrumbs.BreadcrumbHandler
import breadcrumbs.BreadcrumbSource
import breadcrumbs.DisabledBreadcrumbSource
import bridgecallbacks.CallbackRegistry
import camera.CameraEventHandler
import camera.CameraMethodHandler
import camera.CameraPermissions
import camera.PermissionCallback
import clientmetrics.LogEventDropped
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.l_2
import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import contracts.PickMultipleVisualMedia
import contracts.PickVisualMedia
import coreapp.ActivityCompat
import corecontent.ContextCompat
import encoders.EncodingException
import enums.EnumUnboxing
import extractor.BinarySearchSeeker
import extractor.FlacStreamMetadata
import firebase.FirebaseApp
import firebasecore.FlutterFirebaseCorePlugin
import firebasecore.GeneratedAndroidFirebaseCore
import heartbeat.DefaultHeartBeatController
import heartbeat.HeartBeatConsumer
import io.flutter.plugins.imagepicker.ImagePickerDelegate
import io.flutter.plugins.imagepicker.ImagePickerPlugin
import io.flutter.plugins.imagepicker.Messages
import io.flutter.plugins.imagepicker.`d_2$a`
import io.flutter.plugins.imagepicker.`g_2$e_2$a`
import jsonencoder.JsonObjectEncoderContext
import logging.Logging
import mediacodec.MediaCodecInfo
import mediacodec.MediaCodecUtil
import messaging.BasicMessageChannel
import messaging.Reply
import metadata.Metadata
import persistence.SQLiteEventStore
import pigeon.Pigeon
import platforminfo.UserAgentPublisher
import scanner.CameraAccessListener
import scanner.ScannerEventHandler
import scanner.ScannerMethodHandler
import tasks.Continuation
import tasks.Task
import tasks.TaskCompletionSource
import urllauncher.LauncherMessages
import urllauncher.UrlLauncher
import util.ListenerSet
import util.Util
import video.VideoFrameReleaseHelper
import video.VideoSize
import webview.CookieManagerHostApiImpl
import webview.FlutterAssetManagerHostApiImpl
import webview.GeneratedAndroidWebView

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds its captured value.
 */
@Suppress("UNCHECKED_CAST")
class DispatchAdapter(
    val kind: Int,
    val target: Any
) : SQLiteEventStore.Function<Any, Any?>, ListenerSet.Event<Any?>, BinarySearchSeeker.SeekTimestampConverter,
    MediaCodecUtil.ScoreProvider<Any?>, VideoFrameReleaseHelper.DisplayHelper.Listener, BreadcrumbSource,
    Continuation<Any?, Any?>, BasicMessageChannel.MessageHandler<Any?>, PermissionCallback,
    CameraPermissions.ResultCallback, CameraAccessListener, ImagePickerDelegate.OnPathReadyListener,
    UrlLauncher.Listener, CallbackRegistry.Callback, ComponentFactory<Any> {

    /**
     * Only the description is forwarded; errorCode is ignored. Kinds 16 and 19 always report under
     * the code "cameraAccess".
     */
    override fun onResult(errorCode: String?, errorDescription: String?) {
        when (kind) {
            16 -> {
                val handler = target as CameraMethodHandler
                val result = handler.pendingResult
                handler.errorReporter.reportError(result, "cameraAccess", errorDescription)
            }
            17 -> {
                (target as CameraEventHandler).controller.events.sendError(errorDescription)
            }
            19 -> {
                (target as ScannerMethodHandler).pendingResult.error("cameraAccess", errorDescription, null)
            }
            else -> {
                (target as ScannerEventHandler).scanner.events.sendError(errorDescription)
            }
        }
    }

    override fun apply(input: Any): Any? {
        when (kind) {
            0 -> {
                val backend = target as CctTransportBackend
                val request = input as CctTransportBackend.HttpRequest
                val url = request.url
                if (Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.INFO)) {
                    String.format("Making request to: %s", url)
                }
                val connection = request.url.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 s, while the read timeout comes from the
                // backend.
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                // The key header is sent only when the request carries one.
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }

                // ConnectException and UnknownHostException are IOExceptions, so they must be
                // caught before IOException. Unreachable hosts map to 500, encoding and other I/O
                // failures map to 400, and all of them carry a zero wait.
                try {
                    connection.outputStream.use { os ->
                        GZIPOutputStream(os).use { gzipOs ->
                            val dataEncoder = backend.dataEncoder
                            val requestBody = request.requestBody
                            val writer = BufferedWriter(OutputStreamWriter(gzipOs))
                            val config = dataEncoder.config
                            val encoderContext = JsonObjectEncoderContext(
                                writer,
                                config.objectEncoders,
                                config.valueEncoders,
                                config.fallbackEncoder,
                                config.ignoreNullValues
                            )
                            encoderContext.add(requestBody)
                            encoderContext.finishNesting()
                            // The writer is never closed, so this flush must run before the use
                            // blocks close the gzip stream; otherwise buffered JSON would miss the
                            // compressed body.
                            encoderContext.jsonWriter.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.ERROR)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.ERROR)
                    return CctTransportBackend.HttpResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.ERROR)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                } catch (e: IOException) {
                    Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.ERROR)
                    return CctTransportBackend.HttpResponse(400, null, 0L)
                }

                val responseCode = connection.responseCode
                if (Log.isLoggable(Logging.getTag("CctTransportBackend"), Log.INFO)) {
                    String.format("Status Code: %d", responseCode)
                }
                Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
                Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
                // Redirects are not followed automatically, so 301, 302 and 307 hand the Location
                // header back as a URL for the caller. Any other code except 200 returns without
                // reading the body and with a zero wait.
                return if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return CctTransportBackend.HttpResponse(responseCode, null, 0L)
                    }
                    // The body is unzipped only when the server declares gzip. Its
                    // nextRequestWaitMillis becomes the wait in the response.
                    connection.inputStream.use { inputStream ->
                        val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                        stream.use {
                            val nextRequestMs: Long = LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            CctTransportBackend.HttpResponse(responseCode, null, nextRequestMs)
                        }
                    }
                } else {
                    val location = connection.getHeaderField("Location")
                    CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
                }
            }
            3 -> {
                // Rows group into sets keyed by session id in column 0, with columns 1 and 2
                // forming each entry. The HashSet drops duplicate pairs. The result lives in the
                // captured map, so this returns null.
                val sessionsAndEvents = target as MutableMap<Long, MutableSet<SQLiteEventStore.Metadata>>
                val eventsCursor = input as Cursor
                while (eventsCursor.moveToNext()) {
                    val sessionId = eventsCursor.getLong(0)
                    var eventsSet = sessionsAndEvents[sessionId]
                    if (eventsSet == null) {
                        eventsSet = HashSet()
                        sessionsAndEvents[sessionId] = eventsSet
                    }
                    eventsSet.add(
                        SQLiteEventStore.Metadata(
                            eventsCursor.getString(1),
                            eventsCursor.getString(2)
                        )
                    )
                }
                return null
            }
            else -> {
                val store = target as SQLiteEventStore
                val cursor = input as Cursor
                // Each row holds a count in column 0 and a log source in column 1. Every row is
                // recorded as dropped for reaching max retries.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val logSource = cursor.getString(1)
                    store.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
                }
                return null
            }
        }
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val streamMetadata = target as FlacStreamMetadata
        // Converts microseconds to a sample index clamped to [0, totalSamples - 1]. For example,
        // 500000 µs at 44100 Hz gives 22050.
        return Util.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L)
    }

    override fun onPathReady(path: String) {
        val delegate = target as ImagePickerDelegate
        delegate.handleImageResult(path, true)
    }

    override fun onMessage(message: Any?, reply: Reply<Any?>) {
        when (kind) {
            15 -> {
                val api = target as Pigeon.HostApi
                val wrapped = HashMap<String, Any?>()
                try {
                    // A null argument throws inside the try, so the caller gets an error map
                    // instead of a crash. Only Error and RuntimeException are wrapped; other
                    // throwables propagate.
                    val msgArg = (message as ArrayList<*>)[0] as Pigeon.Message?
                    if (msgArg == null) {
                        throw NullPointerException("msgArg unexpectedly null.")
                    }
                    api.send(msgArg)
                    // The reply map holds either a "result" entry or an "error" entry.
                    wrapped["result"] = null
                } catch (e: Error) {
                    wrapped["error"] = Pigeon.wrapError(e)
                } catch (e: RuntimeException) {
                    wrapped["error"] = Pigeon.wrapError(e)
                }
                reply.reply(wrapped)
            }
            21 -> {
                val api = target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi
                val wrapped = ArrayList<Any?>()
                try {
                    // A null argument list throws AssertionError, which the Error catch turns into
                    // an error reply.
                    val args = message as ArrayList<*>?
                    if (args == null) {
                        throw AssertionError()
                    }
                    val appNameArg = args[0] as String?
                    if (appNameArg == null) {
                        throw NullPointerException("appNameArg unexpectedly null.")
                    }
                    val enabledArg = args[1] as Boolean?
                    if (enabledArg == null) {
                        throw NullPointerException("enabledArg unexpectedly null.")
                    }
                    // On success the callback sends the reply. Only exceptions thrown
                    // synchronously are replied below.
                    val resultCallback = GeneratedAndroidFirebaseCore.FirebaseAppHostApi.DataCollectionReply(wrapped, reply)
                    (api as FlutterFirebaseCorePlugin).setAutomaticDataCollectionEnabled(appNameArg, enabledArg, resultCallback)
                } catch (e: Error) {
                    reply.reply(GeneratedAndroidFirebaseCore.wrapError(e))
                } catch (e: RuntimeException) {
                    reply.reply(GeneratedAndroidFirebaseCore.wrapError(e))
                }
            }
            22 -> {
                val api = target as GeneratedAndroidFirebaseCore.FirebaseCoreHostApi
                val wrapped = ArrayList<Any?>()
                try {
                    val resultCallback = GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.OptionsReply(wrapped, reply)
                    (api as FlutterFirebaseCorePlugin).optionsFromResource(resultCallback)
                } catch (e: Error) {
                    reply.reply(GeneratedAndroidFirebaseCore.wrapError(e))
                } catch (e: RuntimeException) {
                    reply.reply(GeneratedAndroidFirebaseCore.wrapError(e))
                }
            }
            24 -> {
                val api = target as Messages.ImagePickerApi
                val wrapped = ArrayList<Any?>()
                // This branch has no try, so a failed cast throws out of onMessage instead of
                // replying with an error.
                val args = message as ArrayList<*>
                val source = args[0] as Messages.SourceSpecification?
                val options = args[1] as Messages.ImageSelectionOptions?
                val allowMultiple = args[2] as Boolean?
                val usePhotoPicker = args[3] as Boolean?
                val result = `g_2$e_2$a`(wrapped, reply)
                val activityState = (api as ImagePickerPlugin).activityState
                // A delegate is used only while an activity is attached; otherwise the no_activity
                // error is sent.
                val delegate: ImagePickerDelegate? = if (activityState != null && activityState.activity != null) {
                    activityState.delegate
                } else {
                    null
                }
                if (delegate == null) {
                    result.error(Messages.FlutterError("no_activity", "image_picker plugin requires a foreground activity."))
                } else {
                    val camera = source!!.camera
                    // A camera value of 0 keeps the delegate's current device. Ordinal 1 selects
                    // the front camera and any other ordinal selects the rear.
                    if (camera != 0) {
                        delegate.cameraDevice = if (EnumUnboxing.ordinal(camera) != 1) ImagePickerDelegate.CameraDevice.REAR
                        else ImagePickerDelegate.CameraDevice.FRONT
                    }
                    val multiple = allowMultiple!!
                    val imageOnly = PickVisualMedia.ImageOnly
                    val activity = delegate.activity
                    if (multiple) {
                        val photoPicker = usePhotoPicker!!
                        // If another pick is still pending, the already-active error is sent and
                        // no intent is launched.
                        if (!delegate.setPendingMethodCallAndResult(options, null, result)) {
                            ImagePickerDelegate.finishWithAlreadyActiveError(result)
                        } else {
                            val intent: Intent
                            if (photoPicker) {
                                val contract = PickMultipleVisualMedia()
                                val builder = PickVisualMediaRequest.Builder()
                                builder.setMediaType(imageOnly)
                                val pickRequest = builder.build()
                                intent = contract.createIntent(activity, pickRequest)
                            } else {
                                intent = Intent("android.intent.action.GET_CONTENT")
                                intent.type = "image/*"
                                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                            }
                            // Request codes are 2346 for multiple images, 2342 for a single
                            // gallery image and 2345 for the camera permission request. Result
                            // handling must use the same codes.
                            activity.startActivityForResult(intent, 2346)
                        }
                    } else {
                        // ordinal 0 picks from the camera, 1 from the gallery
                        val sourceType = EnumUnboxing.ordinal(source.type)
                        if (sourceType != 0) {
                            if (sourceType == 1) {
                                val photoPicker = usePhotoPicker!!
                                if (!delegate.setPendingMethodCallAndResult(options, null, result)) {
                                    ImagePickerDelegate.finishWithAlreadyActiveError(result)
                                } else {
                                    val intent: Intent
                                    if (photoPicker) {
                                        val contract = PickVisualMedia()
                                        val builder = PickVisualMediaRequest.Builder()
                                        builder.setMediaType(imageOnly)
                                        val pickRequest = builder.build()
                                        intent = contract.createIntent(activity, pickRequest)
                                    } else {
                                        intent = Intent("android.intent.action.GET_CONTENT")
                                        intent.type = "image/*"
                                    }
                                    activity.startActivityForResult(intent, 2342)
                                }
                            }
                        } else if (!delegate.setPendingMethodCallAndResult(options, null, result)) {
                            ImagePickerDelegate.finishWithAlreadyActiveError(result)
                        } else {
                            if (delegate.needRequestCameraPermission()) {
                                val permissionManager = delegate.permissionManager as `d_2$a`
                                // While the permission is missing, only the request is made and
                                // this returns. The capture intent is not launched from here.
                                if (ContextCompat.checkSelfPermission(permissionManager.`val$a`, "android.permission.CAMERA") != 0) {
                                    ActivityCompat.requestPermissions(permissionManager.`val$a`, arrayOf("android.permission.CAMERA"), 2345)
                                    return
                                }
                            }
                            delegate.launchTakeImageWithCameraIntent()
                        }
                    }
                }
            }
            25 -> {
                val api = target as LauncherMessages.UrlLauncherApi
                var wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val url = args[0] as String?
                val headers = args[1] as Map<*, *>?
                try {
                    val launcher = api as UrlLauncher
                    if (launcher.activity == null) {
                        throw LauncherMessages.ActivityMissingException()
                    }
                    val intent = Intent("android.intent.action.VIEW").setData(Uri.parse(url))
                        .putExtra("com.android.browser.headers", UrlLauncher.extractBundle(headers))
                    // Launched is false when no activity handles the VIEW intent. A missing
                    // activity replies with an error instead.
                    val launched: Boolean = try {
                        launcher.activity.startActivity(intent)
                        true
                    } catch (e: ActivityNotFoundException) {
                        false
                    }
                    wrapped.add(0, launched)
                } catch (e: Throwable) {
                    wrapped = LauncherMessages.wrapError(e)
                }
                reply.reply(wrapped)
            }
            28 -> {
                val cookieApi = target as GeneratedAndroidWebView.CookieManagerHostApi
                var wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val identifier = args[0] as Number?
                val url = args[1] as String?
                val value = args[2] as String?
                try {
                    // Numbers may arrive as Integer or Long, so the id is widened through Number.
                    val instanceId: Long? = identifier?.toLong()
                    (cookieApi as CookieManagerHostApiImpl).getCookieManager(instanceId).setCookie(url, value)
                    wrapped.add(0, null)
                } catch (e: Throwable) {
                    wrapped = GeneratedAndroidWebView.wrapError(e)
                }
                reply.reply(wrapped)
            }
            else -> {
                val assetApi = target as GeneratedAndroidWebView.FlutterAssetManagerHostApi
                var wrapped = ArrayList<Any?>()
                val path = (message as ArrayList<*>)[0] as String?
                try {
                    val impl = assetApi as FlutterAssetManagerHostApiImpl
                    val paths: List<String>
                    try {
                        val names = impl.flutterAssetManager.assetManager.list(path)
                        // A null listing becomes an empty list.
                        paths = if (names == null) ArrayList() else Arrays.asList(*names)
                    } catch (e: IOException) {
                        // The IOException is rethrown as a RuntimeException so the outer catch
                        // turns it into an error reply.
                        throw RuntimeException(e.message)
                    }
                    wrapped.add(0, paths)
                } catch (e: Throwable) {
                    wrapped = GeneratedAndroidWebView.wrapError(e)
                }
                reply.reply(wrapped)
            }
        }
    }

    override fun getScore(codecInfo: Any?): Int {
        val format = target as Format
        val codec = codecInfo as MediaCodecInfo
        return try {
            // Scores 1 when the codec supports the format and 0 when it does not. A failed decoder
            // query scores -1.
            if (codec.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            -1
        }
    }

    override fun create(container: ComponentContainer): Any {
        when (kind) {
            0 -> {
                // Kind 0 returns the captured instance unchanged on every call.
                return target
            }
            else -> {
                // The executor is looked up under the captured qualified key.
                val source = target as Qualified<*>
                return DefaultHeartBeatController(
                    container.get(Context::class.java),
                    container.get(FirebaseApp::class.java).persistenceKey,
                    container.setOf(Qualified.unqualified(HeartBeatConsumer::class.java)),
                    container.getProvider(UserAgentPublisher::class.java),
                    container.get(source) as Executor
                )
            }
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        if (display != null) {
            // A 60 Hz display gives 16666666 ns per vsync. The offset is 80% of that, 13333332 ns.
            helper.vsyncDurationNs = (1E09 / display.refreshRate).toLong()
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
        } else {
            // unset time values
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    /**
     * The kind picks the listener call. 5 and 6 use their own callbacks, and any other kind
     * reports a video size change.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            5 -> {
                val player = target as l_2
                (listener as Player.Listener).H(player.K)
            }
            6 -> {
                val metadata = target as Metadata
                (listener as Player.Listener).onMetadata(metadata)
            }
            else -> {
                val videoSize = target as VideoSize
                (listener as Player.Listener).onVideoSizeChanged(videoSize)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            12 -> {
                // The latch is released whatever the task's outcome, since the task is never
                // inspected.
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                val source = target as TaskCompletionSource<Any?>
                // A cancelled task, which is neither successful nor has an exception, leaves the
                // source untouched. The trySet calls do not throw if the source has already
                // completed.
                if (task.isSuccessful) {
                    source.trySetResult(task.result)
                } else if (task.exception != null) {
                    source.trySetException(task.exception!!)
                }
                return null
            }
        }
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        val proxy = target as AnalyticsDeferredProxy
        // Holding the proxy's monitor makes the disabled check, the list append and the
        // registration one step for any code that locks the same object.
        synchronized(proxy) {
            // handlers registered while disabled are kept for the real source
            if (proxy.breadcrumbSource is DisabledBreadcrumbSource) {
                proxy.breadcrumbHandlerList.add(handler)
            }
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler)
        }
    }
}
