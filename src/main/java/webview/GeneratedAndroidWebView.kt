/*
 * wrapError packs an error as message, class simple name and null. The cookie API returns the
 * process's single CookieManager from CookieManager.getInstance(), and the asset API holds a
 * FlutterAssetManager wrapping the app's AssetManager.
 */
package webview

import android.content.res.AssetManager
import android.webkit.CookieManager

/** webview_flutter's generated API. */
object GeneratedAndroidWebView {
    interface CookieManagerHostApi

    interface FlutterAssetManagerHostApi

    fun wrapError(error: Throwable): ArrayList<Any?> = arrayListOf(error.toString(), error.javaClass.simpleName, null)
}

/** The cookie manager API: the manager of an instance id. */
class CookieManagerHostApiImpl : GeneratedAndroidWebView.CookieManagerHostApi {
    fun getCookieManager(identifier: Long?): CookieManager = CookieManager.getInstance()
}

/** webview_flutter's FlutterAssetManager. */
class FlutterAssetManager(val assetManager: AssetManager)

/** The asset API over [flutterAssetManager]. */
class FlutterAssetManagerHostApiImpl(val flutterAssetManager: FlutterAssetManager) : GeneratedAndroidWebView.FlutterAssetManagerHostApi
