package com.pichillilorenzo.flutter_inappwebview.in_app_webview

import webkit.compat.RenderProcessListener

/** flutter_inappwebview's render-process client: told when a WebView's renderer stops or starts answering. */
abstract class InAppWebViewRenderProcessClient : RenderProcessListener()
