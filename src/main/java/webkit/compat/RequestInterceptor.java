/*
 * Abstract hook mapping a WebResourceRequest to a response; CacheDelegate forwards service-worker
 * requests to it.
 */
package webkit.compat;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public abstract class RequestInterceptor {
    public abstract WebResourceResponse shouldInterceptRequest(WebResourceRequest request);
}
