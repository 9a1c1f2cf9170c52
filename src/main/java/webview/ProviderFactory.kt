/*
 * A WebView provider implements this to report its supported feature names and to wrap a WebView
 * in a provider boundary object. It also hands out its statics and its webkit-to-compat converter
 * boundary objects.
 */
package webview

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** The WebView provider's support-library side. */
interface ProviderFactory {
    fun getSupportedFeatures(): Array<String>

    fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
