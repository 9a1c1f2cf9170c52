/*
 * Connects to the WebView provider's support glue. A holder loads the provider factory once by
 * reflection, falling back to one that supports nothing; adapters forward renderer events to the
 * plugin client and expose messages and ports to the provider; a wrapper holds the framework
 * service-worker controller when there is one.
 */
package d5

import android.os.Build
import android.webkit.ServiceWorkerController
import android.webkit.WebView
import boundary.ProxyUtils
import com.pichillilorenzo.flutter_inappwebview.in_app_webview.InAppWebViewRenderProcessClient
import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import utils.ValueWrapper
import webkit.compat.RenderProcessInfo
import webkit.compat.WebMessageCompat
import webview.ProviderFactory

/** androidx.webkit's WebViewGlueCommunicator. */
object e0_2 {
    /** Its lazy holder: [a] is the WebView provider's factory. */
    object b_2 {
        /**
         * Set when the holder is first touched, through JVM class initialisation, so the
         * reflection runs once per process.
         */
        @JvmField
        val a: ProviderFactory = createFactory()

        /** The provider's support-library glue, or a factory that supports nothing when the WebView has none. */
        private fun createFactory(): ProviderFactory = try {
            // Passing false loads the class without running its static initialiser.
            val glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView::class.java.classLoader)
            // The method is static, so the receiver is null; the handler it returns is cast and
            // wrapped below.
            val handler = glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null)
            ValueWrapper(ProxyUtils.castTo(WebViewProviderFactoryBoundaryInterface::class.java, handler))
        } catch (e: ReflectiveOperationException) {
            object : ProviderFactory {
                /**
                 * Reports no features, so every a_2.d check is false; the other members throw the
                 * error from d0_2.a.
                 */
                override fun getSupportedFeatures() = emptyArray<String>()
                override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface = throw d0_2.a()
                override fun getStatics(): StaticsBoundaryInterface = throw d0_2.a()
                override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface = throw d0_2.a()
            }
        }
    }
}

/** androidx.webkit's WebViewProviderAdapter: the provider's side of one WebView. */
class f0_2 {
    @JvmField
    var a: WebViewProviderBoundaryInterface? = null
}

/** androidx.webkit's WebViewRenderProcessClientAdapter: the provider calls it about the renderer. */
class h0_2(private val client: InAppWebViewRenderProcessClient) {
    /**
     * Both callbacks ignore the renderer handle and pass alive instead.
     */
    fun onRendererUnresponsive(view: WebView, renderer: InvocationHandler?) = client.onRenderProcessUnresponsive(view, alive)

    fun onRendererResponsive(view: WebView, renderer: InvocationHandler?) = client.onRenderProcessResponsive(view, alive)

    companion object {
        /** A renderer that answers again (or not yet) has not crashed. */
        @JvmField
        val alive = object : RenderProcessInfo() {
            override fun isCrashed() = false
        }
    }
}

/** androidx.webkit's WebMessageAdapter: a message as the provider reads it. */
class x_2(private val message: WebMessageCompat) {
    fun getData(): String? = message.text

    /**
     * Null ports stay null; each port is handed over as its invocation handler.
     */
    fun getPorts(): Array<InvocationHandler>? = message.ports?.map { it.invocationHandler }?.toTypedArray()
}

/** androidx.webkit's ServiceWorkerControllerImpl, over the framework's controller. */
class u_2 {
    /**
     * Null below Android N, where the framework has no such controller.
     */
    val frameworkController: ServiceWorkerController? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ServiceWorkerController.getInstance() else null
}
