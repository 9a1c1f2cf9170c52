/*
 * Calls framework WebView APIs that exist only from a given Android level: posting web messages,
 * setting the Safe Browsing allowlist and wrapping a render-process client. RequiresApi marks the
 * level each one needs.
 */
package d5

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebMessage
import android.webkit.WebView
import android.webkit.WebViewRenderProcess
import android.webkit.WebViewRenderProcessClient
import androidx.annotation.RequiresApi
import com.pichillilorenzo.flutter_inappwebview.in_app_webview.InAppWebViewRenderProcessClient
import webkit.compat.RenderProcessInfo
import webkit.compat.WebMessageCompat

/** androidx.webkit's ApiHelperForM. */
@RequiresApi(Build.VERSION_CODES.M)
object b_2 {
    /** The framework message for [message] (text and ports). */
    @JvmStatic
    fun b(message: WebMessageCompat): WebMessage =
        WebMessage(message.text, message.ports?.map { it.webMessagePort }?.toTypedArray())

    /** Posts [message] to the main frame of [webView]. */
    @JvmStatic
    fun j(webView: WebView, message: WebMessage, targetOrigin: Uri) = webView.postWebMessage(message, targetOrigin)
}

/** androidx.webkit's ApiHelperForOMR1. */
@RequiresApi(Build.VERSION_CODES.O_MR1)
object k_2 {
    /**
     * This is a static setting for every WebView in the process, and the callback receives whether
     * it was applied.
     */
    @JvmStatic
    fun d(hosts: List<String>, callback: ValueCallback<Boolean>) = WebView.setSafeBrowsingWhitelist(hosts, callback)
}

/** androidx.webkit's ApiHelperForQ. */
@RequiresApi(Build.VERSION_CODES.Q)
object n_2 {
    /** Sets [client] (or none) as the render-process client of [webView]. */
    @JvmStatic
    fun e(webView: WebView, client: InAppWebViewRenderProcessClient?) {
        // A null client clears the framework client. Otherwise each callback forwards with
        // h0_2.alive and ignores the framework's renderer object.
        webView.setWebViewRenderProcessClient(client?.let {
            object : WebViewRenderProcessClient() {
                /**
                 * The client is never told that the renderer crashed, because alive reports
                 * isCrashed as false.
                 */
                override fun onRenderProcessUnresponsive(view: WebView, renderer: WebViewRenderProcess?) =
                    it.onRenderProcessUnresponsive(view, h0_2.alive)

                override fun onRenderProcessResponsive(view: WebView, renderer: WebViewRenderProcess?) =
                    it.onRenderProcessResponsive(view, h0_2.alive)
            }
        })
    }
}
