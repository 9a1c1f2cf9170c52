/*
 * Stand-in for Chromium's support-library boundary interfaces (org.chromium.support_lib_boundary, shipped
 * inside androidx.webkit, which the registry does not serve): only the members the app calls.
 */
package org.chromium.support_lib_boundary

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.lang.reflect.InvocationHandler

/** What the WebView provider offers the support library. */
interface WebViewProviderFactoryBoundaryInterface {
    val supportedFeatures: Array<String>
    val statics: InvocationHandler
    val webkitToCompatConverter: InvocationHandler

    fun createWebView(webView: WebView?): InvocationHandler
}

interface WebViewProviderBoundaryInterface {
    fun postMessageToMainFrame(message: InvocationHandler, targetOrigin: Uri)

    fun setWebViewRendererClient(client: InvocationHandler?)
}

interface StaticsBoundaryInterface {
    fun setSafeBrowsingAllowlist(allowlist: Set<String>, callback: ValueCallback<Boolean>)

    fun setSafeBrowsingWhitelist(whitelist: List<String>, callback: ValueCallback<Boolean>)
}

/** A service-worker client as the provider sees it. */
interface ServiceWorkerClientBoundaryInterface {
    fun getSupportedFeatures(): Array<String>

    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse?
}

/**
 * Empty here; the real interface declares the converters between framework WebView objects and
 * their compat counterparts.
 */
interface WebkitToCompatConverterBoundaryInterface
