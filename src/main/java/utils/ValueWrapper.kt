/*
 * Wraps one untyped value and implements several unrelated interfaces by casting that value to
 * whatever each method needs: a file for JSON reading, a parcel for reads, an array of chunk
 * loaders for combined loading and timing, a list for spreading, a WebView provider factory, a
 * buffer pool, a response handler, a settings request and others. The constructor that is chosen
 * fixes which value is stored, and only the methods whose cast matches that value can work; the
 * others fail on the cast. Serialization walks values recursively, sending each element of
 * collections, arrays and maps back through serialize.
 */
package utils

import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.webkit.WebView
import androidx.compose.ui.platform.v_2
import androidx.fragment.app.r0_2
import api.ServiceApi
import boundary.ProxyUtils
import cache.TimedStore
import client.BaseClient
import client.Checks
import com.google.android.gms.internal.measurement.w4_2
import compact.CompactMap
import descriptors.ClassInfo
import encoding.DataEncoder
import encoding.EncodeOptions
import graph.Traversal
import io.sentry.j2_2
import io.sentry.o0_2
import io.sentry.p0_2
import io.sentry.z_2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import kotlin.math.min
import location.LocationClientImpl
import location.LocationService
import location.SettingsCallback
import logging.DebugLogger
import measurement.ResponseCallback
import measurement.ResponseHandler
import media.ChunkLoader
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONObject
import pool.BufferPool
import reflection.EnumTypeUtils
import remote.ClientCall
import ru.valtenia.navigation.NavigationActivity
import screens.ScreenFragment
import settings.SettingsRequest
import streams.StreamUtils
import tasks.TaskSource
import timing.TimeSources
import units.UnitType
import units.UnitValue
import webview.ProviderFactory

class ValueWrapper : ProviderFactory, DataEncoder, ChunkLoader, ClientCall, ResponseCallback, Traversal.Neighbors {
    /**
     * Exposed as a public Java field, so callers may replace it after construction and change
     * which methods can succeed.
     */
    @JvmField
    var value: Any?

    constructor() {
        // Leaves value null, so the non-null casts in the methods below fail until value is
        // assigned.
        value = null
    }

    constructor(value: Any?) : super() {
        this.value = value
    }

    // Kind 15 selects a plain list, any other kind a holder of three-element rows.
    constructor(size: Int, kind: Int, extra: Int) : super() {
        // In the plain-list case, size becomes the list's initial capacity.
        value = if (kind != 15) DataHolder(size, 3) else ArrayList<Any?>(size)
    }

    constructor(
        rows: Int,
        columns: Int
    ) : super() {
        // Builds one DataHolder per row, each created with the column count; for example, rows = 2
        // and columns = 3 give two holders. setFloat, getFloatAt and getRow index into this
        // layout.
        value = Array(rows) { DataHolder(columns, 0) }
    }

    // Kind 17 selects a store timed in minutes, any other kind a sparse array.
    constructor(kind: Int) : super() {
        value = if (kind == 17) TimedStore(TimeSources.DEFAULT,
            TimeUnit.MINUTES) else SparseArray<Any>()
    }

    /**
     * Reads the whole wrapped file as one JSON object. It returns null when the file is missing,
     * and also when reading or parsing throws, because the catch only logs and leaves jsonObject
     * null.
     */
    fun readJson(): JSONObject? {
        val logger = DebugLogger.instance
        logger.isLoggable(3)
        var jsonObject: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = value as File
            if (!file.exists()) {
                logger.isLoggable(2)
                return null
            }
            stream = FileInputStream(file)
            jsonObject = JSONObject(StreamUtils.readToString(stream))
        } catch (e: Exception) {
            logger.logFailure()
        } finally {
            // Runs on every path, including the early return, when stream is still null.
            StreamUtils.closeQuietly(stream)
        }
        return jsonObject
    }

    @Throws(IOException::class)
    fun serialize(writer: o0_2, logger: z_2, obj: Any?) {
        // Branch order matters: Collection is tested before the array and Map checks, and the enum
        // check comes last, so a value that matches an earlier branch is written by that branch.
        when {
            obj == null -> writer.m()
            obj is Char -> writer.H(obj.toString())
            obj is String -> writer.H(obj)
            obj is Boolean -> writer.J(obj)
            obj is Number -> writer.F(obj)
            // A failure while formatting is logged, and the value then falls back to the same
            // writer call used for null, so one bad value does not abort the rest of the output.
            obj is Date -> try {
                writer.H(r0_2.E(obj))
            } catch (e: Exception) {
                logger.d(j2_2.ERROR, "Error when serializing Date", e)
                writer.m()
            }
            obj is TimeZone -> try {
                writer.H(obj.id)
            } catch (e: Exception) {
                logger.d(j2_2.ERROR, "Error when serializing TimeZone", e)
                writer.m()
            }
            obj is p0_2 -> obj.serialize(writer, logger)
            obj is Collection<*> -> serializeCollection(writer, logger, obj)
            obj.javaClass.isArray -> serializeCollection(writer, logger, (obj as Array<*>).asList())
            obj is Map<*, *> -> serializeMap(writer, logger, obj)
            obj is Locale -> writer.H(obj.toString())
            // Copies each element into a list so it can go through serializeCollection; for
            // example, [3, 5] becomes a two-element list.
            obj is AtomicIntegerArray -> {
                val length = obj.length()
                val list = ArrayList<Int>(length)
                for (i in 0 until length) {
                    list.add(obj.get(i))
                }
                serializeCollection(writer, logger, list)
            }
            obj is AtomicBoolean -> writer.J(obj.get())
            obj is URI -> writer.H(obj.toString())
            obj is InetAddress -> writer.H(obj.toString())
            obj is UUID -> writer.H(obj.toString())
            obj is Currency -> writer.H(obj.toString())
            // The result of io.sentry.util.c_2.a is passed on as a Map and written through
            // serializeMap.
            obj is Calendar -> serializeMap(writer, logger, io.sentry.util.c_2.a(obj))
            obj.javaClass.isEnum -> writer.H(obj.toString())
            else -> try {
                // For any other type, value must be a DataHolder. Its toSerializable result is
                // serialized again recursively, and any exception, including a failed cast, writes
                // the string "[OBJECT]" instead.
                serialize(writer, logger, (value as DataHolder).toSerializable(logger, obj))
            } catch (e: Exception) {
                logger.d(j2_2.ERROR, "Failed serializing unknown object.", e)
                writer.H("[OBJECT]")
            }
        }
    }

    @Throws(IOException::class)
    fun serializeCollection(writer: o0_2, logger: z_2, collection: Collection<*>) {
        writer.K()
        writer.a()
        // Push an array scope onto the writer's stack, growing the stack when it is full.
        val stackSize = writer.c
        val stack = writer.b
        if (stackSize == stack.size) {
            // For example, with c == 32 and b.size == 32, the stack is copied into a new array of
            // 64 before index 32 is written.
            writer.b = Arrays.copyOf(stack, stackSize * 2)
        }
        writer.b[writer.c++] = 1
        writer.a.write(91)
        // Each element goes through serialize, so nested collections and maps recurse.
        for (item in collection) {
            serialize(writer, logger, item)
        }
        writer.d(1, 2, ']')
    }

    @Throws(IOException::class)
    fun serializeMap(writer: o0_2, logger: z_2, map: Map<*, *>) {
        writer.b()
        // Only String keys are written. Entries with any other key type contribute nothing, so a
        // map keyed only by Int yields no entries.
        for (key in map.keys) {
            if (key is String) {
                writer.L(key)
                serialize(writer, logger, map[key])
            }
        }
        writer.e()
    }

    /**
     * Indexing is row then column: setFloat(1.5f, 2, 0) stores into the first slot of the third
     * DataHolder's values. This needs value built by the rows/columns constructor.
     */
    fun setFloat(f: Float, row: Int, column: Int) {
        ((value as Array<DataHolder>)[row].values as Array<Float>)[column] = f
    }

    fun getFloatAt(row: Int, column: Int): Float {
        return ((value as Array<DataHolder>)[row].values as Array<Float>)[column]
    }

    fun getRow(i: Int): DataHolder {
        return (value as Array<DataHolder>)[i]
    }

    /**
     * These list methods need value to be an ArrayList, as built by the three-argument constructor
     * with kind 15 or passed to the one-value constructor.
     */
    fun size(): Int {
        return (value as ArrayList<*>).size
    }

    fun toArray(array: Array<Any?>): Array<Any?> {
        return (value as ArrayList<Any?>).toArray(array)
    }

    fun add(element: Any?) {
        (value as ArrayList<Any?>).add(element)
    }

    /**
     * Forwards the same argument to every loader in array order.
     */
    override fun advance(longExtra: Long) {
        val loaders = value as Array<ChunkLoader>
        for (loader in loaders) {
            loader.advance(longExtra)
        }
    }

    /**
     * Appends the elements of an array, collection, iterable or iterator to the wrapped list in
     * order. A null argument adds nothing, and any other type throws
     * UnsupportedOperationException.
     */
    fun addSpread(anySpreadValue: Any?) {
        if (anySpreadValue == null) {
            return
        }

        val arrayList = value as ArrayList<Any?>
        when (anySpreadValue) {
            is Array<*> -> {
                if (anySpreadValue.isNotEmpty()) {
                    // Grows the capacity once before the bulk copy so the list does not resize
                    // repeatedly; empty arrays skip this step.
                    arrayList.ensureCapacity(arrayList.size + anySpreadValue.size)
                    @Suppress("UNCHECKED_CAST")
                    anySpreadValue as Array<Any?>
                    Collections.addAll(arrayList, *anySpreadValue)
                }
                return
            }
            is Collection<*> -> {
                // Collection is matched before Iterable, so sized collections take the bulk addAll
                // path.
                arrayList.addAll(anySpreadValue)
                return
            }
            is Iterable<*> -> {
                anySpreadValue.forEach {
                    arrayList.add(it)
                }
                return
            }
            is Iterator<*> -> {
                while (anySpreadValue.hasNext()) {
                    arrayList.add(anySpreadValue.next())
                }
                return
            }
        }

        throw UnsupportedOperationException("Don't know how to spread ${anySpreadValue.javaClass}")
    }

    /**
     * A loader reporting Long.MIN_VALUE has nothing to report and is ignored. The minimum of the
     * rest is returned, or Long.MIN_VALUE when none report; for example, times [MIN_VALUE, 40, 25]
     * give 25.
     */
    override fun getEarliestTime(): Long {
        val loaders = value as Array<ChunkLoader>
        var earliest = Long.MAX_VALUE
        for (loader in loaders) {
            val time = loader.getEarliestTime()
            if (time != Long.MIN_VALUE) {
                earliest = min(earliest, time)
            }
        }
        return if (earliest == Long.MAX_VALUE) Long.MIN_VALUE else earliest
    }

    /**
     * Repeats passes until a pass makes no progress or no loader has a wake time. In each pass a
     * loader runs if its wake time equals the overall earliest or is already at or before i, so
     * for i = 50 a loader due at 30 runs alongside one due at 10. Returns whether any pass made
     * progress.
     */
    override fun runUntil(i: Long): Boolean {
        var madeProgress = false
        var passMadeProgress: Boolean
        do {
            val next = getNextWakeTime()
            if (next == Long.MIN_VALUE) {
                // No loader has a pending wake time, so only the progress of earlier passes is
                // reported.
                return madeProgress
            }
            val loaders = value as Array<ChunkLoader>
            passMadeProgress = false
            for (loader in loaders) {
                val wakeTime = loader.getNextWakeTime()
                if (wakeTime == next || (wakeTime != Long.MIN_VALUE && wakeTime <= i)) {
                    passMadeProgress = passMadeProgress or loader.runUntil(i)
                }
            }
            madeProgress = madeProgress or passMadeProgress
        } while (passMadeProgress)
        return madeProgress
    }

    /**
     * Returns true as soon as one loader reports loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val loaders = value as Array<ChunkLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    fun getDataAvailable(): Int {
        val parcel = value as Parcel
        return parcel.dataAvail()
    }

    /**
     * Needs value to be a Parcel and reads a float from its current position, advancing it.
     */
    fun readFloatValue(): Float {
        val parcel = value as Parcel
        return parcel.readFloat()
    }

    /**
     * Reads one byte and maps it to a long: 1 gives 4294967296 (1 shl 32), 2 gives 8589934592 (2
     * shl 32), and any other byte gives 0.
     */
    fun readDuration(): Long {
        val byte = ((value as Parcel).readByte()).toLong()
        val l = when (byte) {
            1L -> 4294967296L
            2L -> 8589934592L
            else -> 0L
        }
        // When l equals zero, UnitValue.UNSPECIFIED is returned without reading a float, so the
        // parcel advances by one byte only. Otherwise the following float is read and passed with
        // l to v_2.d2.
        return if (UnitType.areEqual(l, 0L)) UnitValue.UNSPECIFIED else v_2.d2(readFloatValue(), l)
    }

    /**
     * Returns the last ScreenFragment in the activity's current fragment list, skipping other
     * fragment types after it, or null if there is none.
     */
    fun findLastNavigationFragment(): ScreenFragment? {
        val fragments = (value as NavigationActivity).supportFragmentManager.fragments
        return fragments.lastOrNull { it is ScreenFragment } as? ScreenFragment
    }

    /**
     * Reads the first two string columns of each cursor row into a map, the first as key and the
     * second as value. A null cursor and an empty cursor both yield an immutable empty map.
     */
    fun queryToMap(): Any {
        val query = value as w4_2
        val cursor = query.a.query(query.b, w4_2.i, null, null, null)
        if (cursor != null) {
            cursor.use {
                val size = cursor.count
                if (size == 0) {
                    return Collections.emptyMap<String, String>()
                }
                // Up to 256 rows go into a CompactMap and more go into a HashMap. The HashMap is
                // sized to the row count with load factor 1.0, so, for example, 300 rows fit
                // without a rehash.
                val map: MutableMap<String?, String?> = if (size <= 256) {
                    CompactMap<String?, String?>(size)
                } else {
                    HashMap<String?, String?>(size, 1.0f)
                }
                while (cursor.moveToNext()) {
                    // A repeated key keeps the value from the later row.
                    map[cursor.getString(0)] = cursor.getString(1)
                }
                return map
            }
        }

        return Collections.emptyMap<String, String>()
    }


    override fun getSupportedFeatures(): Array<String> {
        val factoryBoundaryInterface = value as WebViewProviderFactoryBoundaryInterface
        return factoryBoundaryInterface.supportedFeatures
    }

    /**
     * Like the two methods after it, this passes the wrapped provider factory's result through
     * ProxyUtils.castTo with the target boundary interface class.
     */
    override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface {
        val factoryBoundaryInterface = value as WebViewProviderFactoryBoundaryInterface
        return ProxyUtils.castTo(WebViewProviderBoundaryInterface::class.java, factoryBoundaryInterface.createWebView(webView))
    }

    override fun getStatics(): StaticsBoundaryInterface {
        val factoryBoundaryInterface = value as WebViewProviderFactoryBoundaryInterface
        return ProxyUtils.castTo(StaticsBoundaryInterface::class.java, factoryBoundaryInterface.statics)
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        val factoryBoundaryInterface = value as WebViewProviderFactoryBoundaryInterface
        return ProxyUtils.castTo(WebkitToCompatConverterBoundaryInterface::class.java, factoryBoundaryInterface.webkitToCompatConverter)
    }

    /**
     * Copies the input stream into the file using a 65536-byte buffer borrowed from the pool. It
     * returns true after a complete copy and false on any IOException, which otherwise only
     * triggers a loggability check.
     */
    override fun encodeStreamToFile(model: Any, file: File, options: EncodeOptions): Boolean {
        val bufferPool = value as BufferPool
        val inputStream = model as InputStream
        val buffer = bufferPool.get(65536, ByteArray::class.java)
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            var read: Int
            // read returns -1 at end of stream, and each pass writes only the count actually read.
            while (inputStream.read(buffer).also { read = it } != -1) {
                fos.write(buffer, 0, read)
            }
            // Closing here lets a close failure be caught as an IOException and return false; the
            // close in finally then runs on an already closed stream.
            fos.close()
            return true
        } catch (
            e: IOException
        ) {
            Log.isLoggable("StreamEncoder", Log.DEBUG)

            return false
        } finally {
            try {
                fos?.close()
            } catch (ignored: IOException) {
                // Ignored.
            }
            // The buffer goes back to the pool on every path, including failures.
            bufferPool.put(buffer)
        }
    }

    override fun log(
        str: String?,
        i: Int,
        th: Throwable?,
        bytes: ByteArray?,
        map: Map<String?, Any?>?
    ) {
        // Passes all five arguments unchanged to the wrapped handler.
        val handler = value as ResponseHandler
        handler.handleResponse(str, i, th, bytes, map)
    }


    /**
     * Uses the same rule as getEarliestTime, with Long.MIN_VALUE meaning no wake time. runUntil
     * depends on that value to stop.
     */
    override fun getNextWakeTime(): Long {
        val loaders = value as Array<ChunkLoader>
        var earliest = Long.MAX_VALUE
        for (loader in loaders) {
            val time = loader.getNextWakeTime()
            if (time != Long.MIN_VALUE) {
                earliest = min(earliest, time)
            }
        }
        return if (earliest == Long.MAX_VALUE) Long.MIN_VALUE else earliest
    }


    override fun checkLocationSettings(
        apiClient: ServiceApi.Client,
        taskSource: Any?
    ) {
        // The three casts run before the argument check: a wrong apiClient or taskSource type
        // throws here, even when the request is null.
        val request = value as SettingsRequest?
        val baseClient: BaseClient = apiClient as LocationClientImpl
        val completionSource = taskSource as TaskSource
        // A null request is rejected here, before anything reaches the location service.
        Checks.checkArgument("locationSettingsRequest can't be null", request != null)
        (baseClient.getService() as LocationService).checkLocationSettings(request, SettingsCallback(completionSource))
    }

    /**
     * For each direct supertype whose declaration's original is a ClassInfo, this adds the special
     * child that enumTypeUtils returns for it, or that class itself when none is returned.
     * Supertypes that are not classes are skipped, and the result follows getSupertypes() order.
     */
    override fun collectSupertypeMembers(expression: Any?): Iterable<*> {
        val enumTypeUtils = value as EnumTypeUtils
        val classInfo = expression as ClassInfo
        val arrayList = ArrayList<ClassInfo>()
        for (supertype in classInfo.getTypeConstructor().getSupertypes()) {
            val superClass = supertype.getConstructor().getDeclaration()?.getOriginal() as? ClassInfo
            val member: ClassInfo? = superClass?.let {
                enumTypeUtils.getSpecialChildForEnumSupertypes(it) ?: it
            }
            if (member != null) {
                arrayList.add(member)
            }
        }
        return arrayList

    }
}
