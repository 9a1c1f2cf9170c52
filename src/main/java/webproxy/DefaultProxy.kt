package webproxy

/** webview_flutter's AndroidWebViewProxy. */
open class DefaultProxy
