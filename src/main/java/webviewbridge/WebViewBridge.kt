/*
 * These are the host-side message APIs. The cookie API hands out the process CookieManager, and a
 * removal result travels from CookieRemovalCallback through CookieReply to a MessageReply. An
 * instance store keeps created objects by id, and an asset API wraps the app's AssetManager.
 */
package webviewbridge

import android.content.res.AssetManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import channel.MessageReply
import webproxy.DefaultProxy

/** webview_flutter's generated messages. */
object WebViewMessages {
    interface CookieApi

    interface InstanceApi

    interface AssetApi

    fun wrapError(error: Throwable): ArrayList<Any?> = arrayListOf(error.toString(), error.javaClass.simpleName, null)
}

/** The cookie API: [cookieManager] gives the manager of an instance id. */
class CookieApiImpl(val proxy: DefaultProxy) : WebViewMessages.CookieApi {
    fun cookieManager(identifier: Long?): CookieManager = CookieManager.getInstance()
}

/** Replies with the outcome of a cookie call. */
class CookieReply(private val wrapped: ArrayList<Any?>, private val reply: MessageReply) {
    /**
     * success inserts the result at index 0 of the wrapped list and sends that list. The list
     * itself is changed, so a second call sends two results: [] becomes [true], then [true, true].
     */
    fun success(result: Any?) = reply.reply(wrapped.apply { add(0, result) })
}

/** Replies once all cookies are removed. */
class CookieRemovalCallback(private val reply: CookieReply) : ValueCallback<Boolean> {
    /**
     * A null value from the platform is passed on as a null result.
     */
    override fun onReceiveValue(value: Boolean?) = reply.success(value)
}

/** The instance manager: [instances] by id, each made with [callbacks]. */
class InstanceCreator(val callbacks: Any?) : WebViewMessages.InstanceApi {
    val instances = Instances()

    /** One created instance. */
    class Created(val callbacks: Any?)

    class Instances {
        private val byId = HashMap<Long, Any>()

        fun add(identifier: Long, instance: Any) {
            // Adding under an id that is already present replaces the earlier instance.
            byId[identifier] = instance
        }
    }
}

/** The asset API: [assetManager] reads the app's assets. */
class AssetApiImpl(val assetManager: AssetManagers) : WebViewMessages.AssetApi

/** webview_flutter's FlutterAssetManager. */
abstract class AssetManagers(val assetManager: AssetManager) {
    /** The one bound to the plugin: [assets] are the plugin binding's asset paths. */
    class BindingAssetManager(assetManager: AssetManager, val assets: Any) : AssetManagers(assetManager)
}
