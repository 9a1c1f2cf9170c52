/*
 * Decides feature support in two ways: c checks the running Android level, fixed per subclass, and
 * d asks the WebView provider's factory for its feature names. The table object names the features
 * in use and makes the error for a feature that neither side supports.
 */
package d5

import android.os.Build

/**
 * androidx.webkit's ApiFeature under its shrunk name: [c] tells whether the framework has it, [d]
 * whether the WebView provider does.
 */
abstract class a_2(private val internalName: String) {
    abstract fun c(): Boolean

    /**
     * Queries the factory on every call; a WebView without the glue gives an empty array, so d is
     * false.
     */
    fun d(): Boolean = e0_2.b_2.a.getSupportedFeatures().contains(internalName)

    /** A feature the framework has from Android M on. */
    class m_2(name: String) : a_2(name) {
        override fun c() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /** A feature the framework has from Android O MR1 on. */
    class f_2(name: String) : a_2(name) {
        override fun c() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
    }

    /** A feature the framework has from Android Q on. */
    class h_2(name: String) : a_2(name) {
        override fun c() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /** A feature only the WebView provider has. */
    class e_2(name: String) : a_2(name) {
        /**
         * Always false, so only d can report support.
         */
        override fun c() = false
    }
}

/** androidx.webkit's WebViewFeatureInternal: the features WebViewCompat checks. */
object d0_2 {
    @JvmField val p: a_2 = a_2.m_2("POST_WEB_MESSAGE")
    @JvmField val m: a_2 = a_2.e_2("WEB_MESSAGE_ARRAY_BUFFER")
    @JvmField val c: a_2 = a_2.e_2("SAFE_BROWSING_ALLOWLIST")
    @JvmField val b: a_2.f_2 = a_2.f_2("SAFE_BROWSING_WHITELIST")
    @JvmField val r: a_2.h_2 = a_2.h_2("WEB_VIEW_RENDERER_CLIENT_BASIC_USAGE")

    /** The error for a feature neither the framework nor the WebView has. */
    @JvmStatic
    fun a() = UnsupportedOperationException(
        "This method is not supported by the current version of the framework and the current WebView APK"
    )
}
