/*
 * MultiCallback routes many callback interfaces through one object: each override casts the
 * immutable target to the type its case expects and forwards the call, and the methods that hold a
 * when on kind choose their branch from it. A kind paired with a target of the wrong type fails
 * with ClassCastException at that cast. onMessage is the busiest path: it reads positional
 * arguments from an ArrayList message, calls an API or plugin, and replies with a result list or a
 * wrapped error. The other paths forward values to listeners, stores, tasks, lifecycles or bundle
 * handlers.
 */
package app.dispatch

import analytics.BundleRelay
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import bundles.BundleHandler
import callbacks.CallbackHost
import camera.CameraRequest
import camera.PermissionsCallback
import channel.MessageBridge
import channel.MessageReply
import com.fenrozo.android.util.architecture_components.LifecycleEventsObserver
import com.fenrozo.android.util.architecture_components.ObserverRemoval
import com.google.android.exoplayer2.l_2
import com.google.android.exoplayer2.x_2
import contracts.VisualMediaPicker
import crashreports.QueuedReport
import crashreports.ReportCoordinator
import disposal.CancellingDisposable
import disposal.Disposals
import engineplugins.EnginePlugin
import enums.EnumOrdinals
import errors.ErrorDispatcher
import eventstore.EventStore
import eventstore.MetricsStore
import firebasecore.CoreMessages
import firebasecore.CorePlugin
import guard.SectionGuard
import io.flutter.plugins.imagepicker.ImagePickerPlugin
import io.flutter.plugins.imagepicker.`d_2$a`
import io.flutter.plugins.imagepicker.`g_2$e_2$b`
import io.flutter.plugins.imagepicker.d_2
import io.flutter.plugins.imagepicker.g_2
import java.io.IOException
import logging.CrashLogger
import lookup.LookupMessages
import lookup.LookupPlugin
import messaging.RegistrationRpc
import messaging.TopicChange
import messaging.TopicSyncer
import metadata.TimedMetadata
import playback.Flags
import playback.Listeners
import playback.ValueConsumer
import reactive.EventSource
import rxcreate.CreatedSource
import scheduling.UploadRunner
import scheduling.WorkStarter
import sessions.SessionEvent
import sessions.SessionEventTransport
import sessions.SessionEvents
import status.StatusMessages
import subtitles.CueSet
import tasks.ResultContinuation
import tasks.TaskContinuation
import tasks.TaskResult
import transforms.PayloadTransformer
import webproxy.DefaultProxy
import webviewbridge.AssetApiImpl
import webviewbridge.AssetManagers
import webviewbridge.CookieApiImpl
import webviewbridge.CookieRemovalCallback
import webviewbridge.CookieReply
import webviewbridge.InstanceCreator
import webviewbridge.WebViewMessages

// One implementation for many callback interfaces; kind selects the behaviour and target is the captured object.
class MultiCallback(@JvmField val kind: Int, @JvmField val target: Any) :
    SectionGuard.Section, Listeners.IterationFinished, Listeners.Event, ValueConsumer, CallbackHost.Callback,
    BundleHandler, TaskContinuation, ResultContinuation, PayloadTransformer,
    MessageBridge.MessageHandler, PermissionsCallback, EventSource.OnSubscribe, d_2.e_2 {

    /**
     * errorCode is ignored; the description is sent under the fixed code "cameraAccess" to the
     * request's pending result.
     */
    override fun onResult(errorCode: String?, errorDescription: String?) {
        val request = target as CameraRequest
        val result = request.pendingResult
        request.errorSender.sendError(result, "cameraAccess", errorDescription)
    }

    override fun accept(listener: Any?) {
        // The captured exception is the payload, and the argument is the listener that receives
        // it.
        val error = target as Exception
        (listener as ErrorDispatcher.Listener).onError(error)
    }

    override fun apply(value: Any?): Any? {
        // This cast only checks the type, because the transport is not used; a wrong target still
        // throws here.
        target as SessionEventTransport
        val event = value as SessionEvent
        // The event is encoded to a string, and the method returns that string's UTF-8 bytes.
        return SessionEvents.SESSION_EVENT_ENCODER.encode(event).toByteArray(Charsets.UTF_8)
    }

    /**
     * Kinds 4 and 6 return whatever the store call returns, while 5 and every other kind return
     * null. Any kind outside 4, 5 and 6 is treated as a WorkStarter.
     */
    override fun execute(): Any? = when (kind) {
        4 -> (target as EventStore).cleanUp()
        5 -> {
            (target as UploadRunner).metrics.reset()
            null
        }

        6 -> (target as MetricsStore).resetMetrics()
        else -> {
            val starter = target as WorkStarter
            for (context in starter.store.activeContexts()) {
                // Each active context is scheduled once, and each call passes 1.
                starter.scheduler.schedule(context, 1)
            }
            null
        }
    }

    /**
     * The path is forwarded unchanged to the captured target's e.
     */
    override fun c(path: String?) {
        (target as d_2).e(path)
    }

    override fun onMessage(message: Any?, reply: MessageReply) {
        when (kind) {
            19 -> {
                val api = target as StatusMessages.StatusApi
                val map = HashMap<String, Any?>()
                // Only Error and RuntimeException are caught, so the reply map always holds
                // exactly one of "result" or "error".
                try {
                    map["result"] = api.isEnabled()
                } catch (e: Error) {
                    map["error"] = StatusMessages.wrapError(e)
                } catch (e: RuntimeException) {
                    map["error"] = StatusMessages.wrapError(e)
                }
                reply.reply(map)
            }

            22 -> {
                val api = target as CoreMessages.AppApi
                val wrapped = ArrayList<Any?>()
                try {
                    // A null message raises AssertionError, which the Error branch wraps into the
                    // reply. A null first element raises the named NullPointerException, which the
                    // RuntimeException branch wraps.
                    val data = message as ArrayList<*>? ?: throw AssertionError()
                    val appNameArg = data[0] as String?
                        ?: throw NullPointerException("appNameArg unexpectedly null.")
                    // On success nothing is replied here; the plugin answers later through this
                    // reply wrapper.
                    val result = CoreMessages.AppApi.AppApiReply(wrapped, reply)
                    (api as CorePlugin).callForApp(appNameArg, result)
                } catch (e: Error) {
                    reply.reply(CoreMessages.wrapError(e))
                } catch (e: RuntimeException) {
                    reply.reply(CoreMessages.wrapError(e))
                }
            }

            23 -> {
                val api = target as CoreMessages.CoreApi
                val arrayList = ArrayList<Any?>()
                try {
                    val result = CoreMessages.CoreApi.CoreApiReply(arrayList, reply)
                    (api as CorePlugin).callForCore(result)
                } catch (e: Error) {
                    reply.reply(CoreMessages.wrapError(e))
                } catch (e: RuntimeException) {
                    reply.reply(CoreMessages.wrapError(e))
                }
            }

            // This branch has no try block. A failed cast, or a null argument at a !!, throws out
            // of onMessage and no error reply is sent.
            25 -> {
                val api = target as g_2.e_2
                val arrayList = ArrayList<Any?>()
                val data = message as ArrayList<*>
                val source = data[0] as g_2.i_2?
                val options = data[1] as g_2.j_2?
                val allowMultiple = data[2] as Boolean?
                val usePhotoPicker = data[3] as Boolean?
                val result = `g_2$e_2$b`(arrayList, reply)
                val state = (api as ImagePickerPlugin).b
                // The delegate stays null when the plugin's b or that object's b is null, and then
                // only the no_activity error is returned.
                val delegate = if (state != null && state.b != null) state.c else null
                if (delegate == null) {
                    result.b(g_2.d_2("no_activity", "image_picker plugin requires a foreground activity."))
                } else {
                    val camera = source!!.b
                    // A camera value of 0 leaves delegate.j as it was. Otherwise ordinal 1 selects
                    // FRONT and any other ordinal, such as 0 or 2, selects REAR.
                    if (camera != 0) {
                        delegate.j = if (EnumOrdinals.ordinal(camera) != 1) d_2.c_2.REAR else d_2.c_2.FRONT
                    }
                    // A true allowMultiple only reports an error and opens no picker.
                    if (allowMultiple!!) {
                        result.b(RuntimeException("Multi-video selection is not implemented"))
                    } else {
                        // Ordinal 1 takes the video picker path and ordinal 0 takes the CAMERA
                        // permission path. For any other ordinal nothing is sent through result.
                        val sourceType = EnumOrdinals.ordinal(source.a)
                        if (sourceType != 0) {
                            if (sourceType == 1) {
                                val photoPicker: Boolean = usePhotoPicker!!
                                // When delegate.k returns false, d_2.b is handed the result and no
                                // activity is started.
                                if (!delegate.k(null, options, result)) {
                                    d_2.b(result)
                                } else {
                                    val activity = delegate.b
                                    val intent: Intent
                                    if (photoPicker) {
                                        val contract = VisualMediaPicker()
                                        val builder = androidx.activity.result.i_2.a_2()
                                        builder.a = VisualMediaPicker.VideoOnly
                                        val request = androidx.activity.result.i_2()
                                        request.a = builder.a
                                        intent = contract.createIntent(activity, request)
                                    } else {
                                        intent = Intent("android.intent.action.GET_CONTENT")
                                        intent.type = "video/*"
                                    }
                                    // The chosen item comes back through the activity's
                                    // onActivityResult with request code 2352.
                                    activity.startActivityForResult(intent, 2352)
                                }
                            }
                        } else if (!delegate.k(null, options, result)) {
                            d_2.b(result)
                        } else {
                            if (delegate.j()) {
                                val permissions = delegate.f as `d_2$a`
                                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when access
                                // is held. Any other value leads to a permission request instead
                                // of delegate.i().
                                if (ContextCompat.checkSelfPermission(
                                        permissions.`val$a`,
                                        "android.permission.CAMERA"
                                    ) != 0
                                ) {
                                    ActivityCompat.requestPermissions(
                                        permissions.`val$a`,
                                        arrayOf("android.permission.CAMERA"),
                                        2355
                                    )
                                    // Returning here skips delegate.i(). The user's answer goes to
                                    // the activity's onRequestPermissionsResult with request code
                                    // 2355.
                                    return
                                }
                            }
                            delegate.i()
                        }
                    }
                }
            }

            26 -> {
                val api = target as LookupMessages.LookupApi
                var callback = ArrayList<Any?>()
                val data = message as ArrayList<*>
                val arg1 = data[0] as String?
                val arg2 = data[1] as LookupMessages.LookupOptions?
                try {
                    // On success the reply is a one-element list holding the lookup result. Any
                    // Throwable replaces the whole list with the wrapped error.
                    val result = (api as LookupPlugin).lookup(arg1, arg2)
                    callback.add(0, result)
                } catch (e: Throwable) {
                    callback = LookupMessages.wrapError(e)
                }
                reply.reply(callback)
            }

            27 -> {
                val api = target as WebViewMessages.CookieApi
                val callback = ArrayList<Any?>()
                val number = (message as ArrayList<*>)[0] as Number?
                val wrapped = CookieReply(callback, reply)
                // A null number passes null to cookieManager. No try block surrounds this branch.
                val longValue = number?.toLong()
                val impl = api as CookieApiImpl
                // This cast only checks the proxy's type, and its value is unused.
                impl.proxy as DefaultProxy
                // The reply is sent later by the removal callback through CookieReply, not by this
                // method.
                impl.cookieManager(longValue).removeAllCookies(CookieRemovalCallback(wrapped))
            }

            28 -> {
                val api = target as WebViewMessages.InstanceApi
                var callback = ArrayList<Any?>()
                val number = (message as ArrayList<*>)[0] as Number?
                try {
                    val original = number?.toLong()
                    val impl = api as InstanceCreator
                    val created = InstanceCreator.Created(impl.callbacks)
                    // A null id fails at !!, and the catch turns that into a wrapped error reply.
                    // On success the reply is [null].
                    impl.instances.add(original!!, created)
                    callback.add(0, null)
                } catch (e: Throwable) {
                    callback = WebViewMessages.wrapError(e)
                }
                reply.reply(callback)
            }

            else -> {
                // Every kind not matched above, whatever its value, is treated as the asset API.
                val api = target as WebViewMessages.AssetApi
                var callback = ArrayList<Any?>()
                val arg1 = (message as ArrayList<*>)[0] as String?
                try {
                    val assetManager = (api as AssetApiImpl).assetManager as AssetManagers.BindingAssetManager
                    // The reply carries the key the engine's asset loader gives for arg1, or the
                    // wrapped error if any step throws.
                    val result = (assetManager.assets as EnginePlugin.AssetPaths).loader.lookupKeyFor(arg1)
                    callback.add(0, result)
                } catch (e: Throwable) {
                    callback = WebViewMessages.wrapError(e)
                }
                reply.reply(callback)
            }
        }
    }

    override fun subscribe(emitter: CreatedSource.Emitter) {
        val lifecycle = target as androidx.lifecycle.i_2
        val observer = LifecycleEventsObserver(emitter)
        // The observer is added first. Its removal is then bound to the emitter, so disposing the
        // emitter removes the observer from the lifecycle.
        lifecycle.a(observer)
        val removal = ObserverRemoval(lifecycle, observer)
        Disposals.set(emitter, CancellingDisposable(removal))
    }

    override fun chain(value: Any?): TaskResult {
        val topic = target as String
        val syncer = value as TopicSyncer
        // The returned task is the scheduled topic change, not the sync started on the next line.
        val task = syncer.schedule(TopicChange("S", topic))
        syncer.syncIfNeeded()
        return task
    }

    /**
     * The bundle, null included, is forwarded unchanged to the relay's handler.
     */
    override fun handle(bundle: Bundle?) {
        (target as BundleRelay).handler.handle(bundle)
    }

    override fun onIterationFinished(listener: Any?, flags: Flags) {
        // This cast only checks the target's type. The flags are ignored, and every call invokes Y
        // on the listener.
        target as l_2
        (listener as x_2.b_2).Y()
    }

    override fun invoke(listener: Any?) {
        // Kind 9 passes timed metadata, kind 10 passes a cue list, and every other kind passes a
        // CueSet.
        when (kind) {
            9 -> {
                val metadata = target as TimedMetadata
                (listener as x_2.b_2).B(metadata)
            }

            10 -> {
                // The element type is not checked at run time, so only the List type itself is
                // checked here.
                @Suppress("UNCHECKED_CAST")
                val cues = target as List<Nothing>
                (listener as x_2.b_2).m(cues)
            }

            else -> {
                val cueSet = target as CueSet
                (listener as x_2.b_2).f(cueSet)
            }
        }
    }

    /**
     * For kind 15 the method returns true whenever the task succeeded, even if the report file
     * could not be deleted, and false otherwise. The other kinds return the registration string or
     * throw IOException.
     */
    @Throws(IOException::class)
    override fun then(task: TaskResult): Any? = when (kind) {
        15 -> {
            target as ReportCoordinator
            val successful = task.isSuccessful()
            // Only the level checks are left of the logging here.
            val logger = CrashLogger.DEFAULT
            if (successful) {
                // The id and path reads and the canLog calls have no effect on the result; their
                // values are discarded.
                val report = task.getResult() as QueuedReport
                report.id()
                logger.canLog(3)
                val file = report.reportFile()
                if (file.delete()) {
                    file.path
                    logger.canLog(3)
                } else {
                    file.path
                    logger.canLog(5)
                }
                true
            } else {
                task.getException()
                logger.canLog(5)
                false
            }
        }

        else -> {
            target as RegistrationRpc
            // A missing result bundle throws SERVICE_NOT_AVAILABLE before any key is read.
            val extras = task.getRawResult() as Bundle?
                ?: throw IOException("SERVICE_NOT_AVAILABLE")
            // Keys are tried in the order registration_id, unregistered, error. For example,
            // {error="RST"} throws INSTANCE_ID_RESET, {error="X"} throws IOException("X"), and an
            // empty bundle throws SERVICE_NOT_AVAILABLE.
            extras.getString("registration_id")
                ?: extras.getString("unregistered")
                ?: extras.getString("error").let {
                    when {
                        "RST" == it -> throw IOException("INSTANCE_ID_RESET")
                        it != null -> throw IOException(it)
                        else -> {
                            // The toString result and the new Throwable are discarded and not
                            // thrown.
                            extras.toString()
                            Throwable()
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                }
        }
    }
}
