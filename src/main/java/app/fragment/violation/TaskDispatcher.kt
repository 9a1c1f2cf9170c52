/*
 * A single Runnable carries many kinds of deferred work: an integer code picks the branch, and two
 * untyped captured values are cast to whatever that branch needs. A cast that does not match the
 * code throws ClassCastException when run() executes, not when the task is built. Many branches
 * end by settling a CompletionSource or a reply, so the waiting side learns the outcome even on
 * failure. Any code outside 1 to 24 falls through to sending cached events.
 */
package app.fragment.violation

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.os.Parcelable
import android.os.StrictMode
import android.view.Surface
import android.view.View

import androidx.fragment.app.r0_2

import apps.NamedApp

import cache.CachedEventSender

import channel.ReplyChannel

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.rtsp.d_2
import com.google.firebase.messaging.FirebaseMessaging

import compress.ByteCompressTask
import compress.FileCompressTask

import config.DebugConfig

import crash.CrashReporter

import crashreport.ReportCommands
import crashreport.UnsentReportsResult

import decoder.DecoderStats

import drm.DrmCallbacks
import drm.SessionManager

import events.Event
import events.EventHandler

import executors.DelegatingFuture
import executors.PriorityThreadFactory

import exif.ExifReader

import formats.FormatRegistry

import handlers.ReplyHandler

import intents.IntentProcessor

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.e0_2
import io.sentry.f0_2
import io.sentry.g_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Callable

import logging.CrashLogger

import metadata.MetadataSource

import playback.RendererEvents

import render.VideoEvents

import report.LogTask

import sequence.FilteredSequence
import sequence.SequenceFilters
import sequence.SequenceWrappers

import stateview.ChildIdFilter
import stateview.StatefulLayout
import stateview.StatefulViews

import surfaces.TextureSurfaceView

import tasks.CompletionSource
import tasks.TaskResults

import text.TextBinder

import viewutil.ViewGroups

/**
 * taskArg and taskPayload are untyped on purpose; their meaning depends entirely on taskCode, so
 * callers must pair each code with the matching types.
 */
class TaskDispatcher(val taskArg: Any?, val taskCode: Int,
val taskPayload: Any?) : Runnable {

	@Suppress("UNCHECKED_CAST")
	override fun run() {
		// the task code selects which posted action runs with the two captured values
		when (taskCode) {
			1 -> {
				val view = taskArg as StatefulLayout
				val parcelable = taskPayload as Parcelable
				// Both calls to ensureInitialized run before any state field is read or written on
				// the view.
				view.ensureInitialized()
				val savedState = parcelable as StatefulLayout.SavedState
				val newState = savedState.state
				val ids = savedState.childIds
				// The saved child ids are copied so the filter below works on its own array.
				val idsCopy = Arrays.copyOf(ids, ids.size)
				view.ensureInitialized()
				view.state = newState
				view.refreshDrawableState()
				val savedConfig = savedState.config
				if (savedConfig != null) {
					// A null saved config leaves the view's current config in place.
					view.config = savedConfig
				}
				val container = view.container
				if (container != null) {
					// Only container children whose ids are in the saved set get the restored
					// state; the others are left unchanged.
					val filtered = SequenceFilters.filter(
						SequenceWrappers.wrap(ViewGroups.children(container)), ChildIdFilter(idsCopy)
					)
					val iterator = FilteredSequence.FilterIterator(filtered)
					while (iterator.hasNext()) {
						val child = StatefulViews.find(iterator.next() as View)
						child?.setState(newState)
					}
				}
				val label = view.labelView
				if (label != null) {
					TextBinder.bind(label, savedState.text)
				}
				view.updateTextView()
				view.updateChildViews()
			}
			2 -> {
				val task = taskArg as FileCompressTask
				val context = taskPayload as Context
				// The positional argument list must hold ten entries in this order: path, width,
				// height, quality, rotation, exif flag, format id, keep-exif flag, sample size and
				// retries.
				val args = task.call.arguments as List<Any>
				val path = args[0] as String
				var width = args[1] as Int
				val height = args[2] as Int
				val quality = args[3] as Int
				val rotation = args[4] as Int
				val readExifRotation = args[5] as Boolean
				val formatId = args[6] as Int
				val keepExif = args[7] as Boolean
				val inSampleSize = args[8] as Int
				val retries = args[9] as Int
				val handler = FormatRegistry.handlers.get(formatId)
				// An unregistered format id replies null without reading the file.
				if (handler == null) {
					task.reply(null)
				} else {
					var exifRotation = 0
					if (readExifRotation) {
						exifRotation = ExifReader.rotationDegrees(r0_2.V(File(path)))
					}
					// sideways images swap width and height
					val targetHeight: Int
					// Example: width 800, height 600 and EXIF rotation 90 give width 600 and
					// targetHeight 800; 0 or 180 keep 800 by 600.
					if (exifRotation != 90 && exifRotation != 270) {
						targetHeight = height
					} else {
						targetHeight = width
						width = height
					}
					// The caller's rotation and the EXIF rotation are added, for example 90 plus
					// 90 gives 180.
					val rotate = rotation + exifRotation
					val stream = ByteArrayOutputStream()
					try {
						handler.compressFile(context, path, stream, width, targetHeight, quality, rotate,
							keepExif, inSampleSize, retries)
						task.reply(stream.toByteArray())
					} catch (e: Exception) {
						if (DebugConfig.enabled) {
							e.printStackTrace()
						}
						task.reply(null)
					} finally {
						// The in-memory stream is closed on every path, after the reply has been
						// sent.
						stream.close()
					}
				}
			}
			3 -> {
				val task = taskArg as ByteCompressTask
				val context = taskPayload as Context
				// Same as code 2 but for in-memory bytes: nine arguments, with no retries entry.
				val args = task.call.arguments as List<Any>
				val bytes = args[0] as ByteArray
				var width = args[1] as Int
				val height = args[2] as Int
				val quality = args[3] as Int
				val rotation = args[4] as Int
				val readExifRotation = args[5] as Boolean
				val formatId = args[6] as Int
				val keepExif = args[7] as Boolean
				val inSampleSize = args[8] as Int
				var exifRotation = 0
				// Unlike code 2, the EXIF rotation is read from the bytes before the format
				// handler is looked up, so it is read even when the reply ends up null.
				if (readExifRotation) {
					exifRotation = ExifReader.rotationDegrees(bytes)
				}
				// sideways images swap width and height
				val targetHeight: Int
				if (exifRotation != 90 && exifRotation != 270) {
					targetHeight = height
				} else {
					targetHeight = width
					width = height
				}
				val handler = FormatRegistry.handlers.get(formatId)
				if (handler == null) {
					task.reply(null)
				} else {
					val rotate = rotation + exifRotation
					val stream = ByteArrayOutputStream()
					try {
						handler.compressBytes(context, bytes, stream, width, targetHeight, quality, rotate,
							keepExif, inSampleSize)
						task.reply(stream.toByteArray())
					} catch (e: Exception) {
						if (DebugConfig.enabled) {
							e.printStackTrace()
						}
						task.reply(null)
					} finally {
						stream.close()
					}
				}
			}
			4 -> {
				val dispatcher = taskArg as RendererEvents.Dispatcher
				val counters = taskPayload as DecoderStats
				// Forwards the decoder counters to the dispatcher's listener.
				dispatcher.listener.handleCounters(counters)
			}
			5 -> {
				val reference = taskArg as SessionManager.SessionReference
				val format = taskPayload as Format
				val manager = reference.manager
				// A session is acquired only while the manager has a non-zero prepare count and
				// the reference has not been released; otherwise the task does nothing.
				if (manager.prepareCount != 0 && !reference.released) {
					// The !! throws if the manager has no playback looper at this point.
					val looper = manager.playbackLooper!!
					reference.session = manager.acquireSession(looper, reference.eventDispatcher, format, false)
					// The reference is added to the manager's list only after its session has been
					// set.
					manager.references.add(reference)
				}
			}
			6 -> {
				val request = taskArg as DrmCallbacks.Request
				(taskPayload as DrmCallbacks).onResponse(request.code, request.data)
			}
			7 -> {
				taskArg as MetadataSource.Callback
				throw NullPointerException()
			}
			8 -> {
				d_2.b_2.a(taskArg as d_2.b_2, taskPayload as List<String>)
			}
			9 -> {
				val dispatcher = taskArg as VideoEvents.Dispatcher
				val name = taskPayload as String
				dispatcher.listener.handleName(name)
			}
			10 -> {
				val view = taskArg as TextureSurfaceView
				val texture = taskPayload as SurfaceTexture
				// The old texture and surface are saved before being replaced so they can be
				// released afterwards.
				val oldTexture = view.surfaceTexture
				val oldSurface = view.surface
				val surface = Surface(texture)
				view.surfaceTexture = texture
				view.surface = surface
				for (listener in view.listeners) {
					// Every listener gets the new surface before the old texture and surface are
					// released.
					listener.onSurfaceChanged(surface)
				}
				oldTexture?.release()
				oldSurface?.release()
			}
			11 -> {
				val entry = taskArg as Map.Entry<*, *>
				val event = taskPayload as Event
				(entry.key as EventHandler).handle(event)
			}
			12 -> {
				val factory = taskArg as PriorityThreadFactory
				val runnable = taskPayload as Runnable
				// Priority and the optional StrictMode policy apply to the calling thread, so they
				// are in force while the wrapped runnable runs on it.
				android.os.Process.setThreadPriority(factory.priority)
				val policy = factory.threadPolicy
				if (policy != null) {
					StrictMode.setThreadPolicy(policy)
				}
				runnable.run()
			}
			13 -> {
				val callable = taskArg as Callable<*>
				val completer = taskPayload as DelegatingFuture.Completer
				// The callable's return value completes the bound future; an Exception it throws
				// fails that future instead.
				try {
					val result = callable.call()
					(completer as DelegatingFuture.BoundCompleter).future.complete(result)
				} catch (e: Exception) {
					(completer as DelegatingFuture.BoundCompleter).future.fail(e)
				}
			}
			14 -> {
				val runnable = taskArg as Runnable
				val completer = taskPayload as DelegatingFuture.Completer
				// An Exception from the runnable fails the bound future.
				try {
					runnable.run()
				} catch (e: Exception) {
					(completer as DelegatingFuture.BoundCompleter).future.fail(e)
				}
			}
			15 -> {
				taskArg as IntentProcessor
				val intent = taskPayload as Intent
				IntentProcessor.process(intent)
			}
			16 -> {
				val messaging = taskArg as FirebaseMessaging
				val source = taskPayload as CompletionSource<Any?>
				// The call's result, or the Exception it throws, settles the completion source.
				try {
					source.setResult(messaging.a())
				} catch (e: Exception) {
					source.setException(e)
				}
			}
			17 -> {
				(taskArg as ReplyChannel.Reply).success(taskPayload)
			}
			18 -> {
				val handler = taskArg as ReplyHandler
				val reply = taskPayload as ReplyChannel.Reply
				// The success reply is sent before the handler is marked done.
				reply.success(null)
				handler.done = true
			}
			19 -> {
				val name = taskArg as String
				val source = taskPayload as CompletionSource<Any?>
				try {
					val app = NamedApp.get(name)
					// An IllegalStateException from remove is swallowed and the source still gets
					// a null result; any other Exception, including one from looking up the app,
					// fails the source.
					try {
						app.remove()
					} catch (e: IllegalStateException) {
						// ignored
					}
					source.setResult(null)
				} catch (e: Exception) {
					source.setException(e)
				}
			}
			20 -> {
				FlutterFirebasePluginRegistry.a(taskArg as NamedApp, taskPayload as CompletionSource<Any?>)
			}
			21 -> {
				val map = taskArg as Map<*, *>
				val source = taskPayload as CompletionSource<Any?>
				try {
					// A missing "message" key makes requireNonNull throw and a non-String value
					// fails the cast; both reach the catch and fail the source.
					val rawMessage = map["message"]
					Objects.requireNonNull(rawMessage)
					val message = rawMessage as String
					val core = CrashReporter.getInstance().core
					// Elapsed time is milliseconds since the core's start time, for example a
					// start of 1000 and a current time of 4500 give 3500.
					val elapsed = System.currentTimeMillis() - core.startTime
					val controller = core.controller
					val logTask = LogTask(controller, elapsed, message)
					controller.worker.submit(logTask)
					// The source is completed once the log task has been submitted, without
					// waiting for it to run.
					source.setResult(null)
				} catch (e: Exception) {
					source.setException(e)
				}
			}
			22 -> {
				taskArg as ReportCommands
				val source = taskPayload as CompletionSource<Any?>
				try {
					val controller = CrashReporter.getInstance().core.controller
					// compareAndSet lets only the first call take the unsent-reports task; every
					// later call gets an already completed FALSE.
					val task = if (!controller.unsentChecked.compareAndSet(false, true)) {
						CrashLogger.instance.isLoggable(5)
						TaskResults.completed(java.lang.Boolean.FALSE)
					} else {
						controller.unsentReports.task
					}
					// await blocks the thread running this task until the chosen task completes.
					val available = TaskResults.await(task) as Boolean
					source.setResult(UnsentReportsResult(available))
				} catch (e: Exception) {
					source.setException(e)
				}
			}
			23 -> {
				(taskArg as g_2).a(taskPayload as f0_2)
			}
			24 -> {
				(taskArg as io.sentry.android.core.c_2).n(taskPayload as e0_2)
			}
			else -> {
				// Every code not listed above lands here, so the arguments must then be a
				// CachedEventSender and SentryAndroidOptions.
				val sender = taskArg as CachedEventSender
				val options: SentryOptions = taskPayload as SentryAndroidOptions
				try {
					sender.send()
				} catch (e: Throwable) {
					options.logger.log(SentryLevel.ERROR, "Failed trying to send cached events.", e)
				}
			}
		}
	}

}
