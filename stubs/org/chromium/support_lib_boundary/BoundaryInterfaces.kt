/*
 * Stand-in for Chromium's support-library boundary interfaces (org.chromium.support_lib_boundary, shipped
 * inside androidx.webkit, which the registry does not serve): only the members the app calls.
 */
package org.chromium.support_lib_boundary

import android.webkit.WebView
import java.lang.reflect.InvocationHandler

/** What the WebView provider offers the support library. */
interface WebViewProviderFactoryBoundaryInterface {
    val supportedFeatures: Array<String>
    val statics: InvocationHandler
    val webkitToCompatConverter: InvocationHandler

    fun createWebView(webView: WebView?): InvocationHandler
}

interface WebViewProviderBoundaryInterface

interface StaticsBoundaryInterface

interface WebkitToCompatConverterBoundaryInterface
