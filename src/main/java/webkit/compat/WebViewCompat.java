/*
 * Static WebView helpers that check d0_2 feature objects before acting: each operation takes a
 * path through d5 helpers or a boundary interface from e0_2, and throws d0_2.a() when no check
 * passes. postMessage, setSafeBrowsingAllowlist and setRenderProcessClient follow this pattern,
 * while getLoadedPackageInfo reads the loaded WebView package by reflection.
 */
package webkit.compat;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.pichillilorenzo.flutter_inappwebview.in_app_webview.InAppWebViewRenderProcessClient;

import d5.d0_2;
import d5.e0_2;
import d5.f0_2;
import d5.h0_2;
import d5.k_2;
import d5.n_2;
import d5.x_2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewCompat {
    public static final Uri wildcardUri = Uri.parse("*");
    public static final Uri emptyUri = Uri.parse("");

    public interface PostMessageListener {
        void onPostMessage(WebView webView, WebMessageCompat webMessage, Uri sourceOrigin, boolean isMainFrame, c5.a_2 replyProxy);
    }

    @SuppressLint({"PrivateApi"})
    public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, 
    IllegalAccessException, 
    NoSuchMethodException, 
    InvocationTargetException {
        // Reaches a hidden framework class by reflection; any lookup or invocation failure
        // propagates as one of the declared checked exceptions.
        Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
        java.lang.reflect.Method getLoadedPackageInfoMethod = factoryClass.getMethod("getLoadedPackageInfo");
        return (PackageInfo) getLoadedPackageInfoMethod.invoke(null);
    }

    public static void postMessage(WebView webView, WebMessageCompat message, Uri targetOrigin) {
        // A '*' target origin is replaced by the empty Uri before either path sends it.
        if (wildcardUri.equals(targetOrigin)) {
            targetOrigin = emptyUri;
        }

        d5.a_2 postWebMessageFeature = d0_2.p;

        int messageType = message.type;
        // Type 0 text goes through d5.b_2 without the feature checks below.
        if (messageType == 0) {
            d5.b_2.j(webView, d5.b_2.b(message), targetOrigin);
        } else {
            // Type is nonzero here, so the call goes on only when p.d() holds, the type is 1 and
            // m.d() holds; a type 1 message with m.d() false, for example, throws.
            if (!postWebMessageFeature.d()
                    || (messageType != 0 && (messageType != 1 || !d0_2.m.d()))) {
                throw d0_2.a();
            }

            f0_2 apiCompat = new f0_2();
            WebViewProviderBoundaryInterface boundaryInterface = e0_2.b_2.a.createWebView(webView);

            x_2 replyCoreImpl = new x_2(message);
            apiCompat.a = boundaryInterface;
            // The message is wrapped in x_2 and then in an er.a_2.a_3 adapter before being posted
            // to the main frame of the boundary WebView.
            boundaryInterface.postMessageToMainFrame(new er.a_2.a_3(replyCoreImpl), targetOrigin);
        }
    }

    public static void setSafeBrowsingAllowlist(HashSet<String> allowedOriginRules,
             ValueCallback<Boolean> callback) {

        d5.a_2 safeBrowsingAllowlistFeature = d0_2.c;
        d5.a_2.f_2 safeBrowsingWhitelistFeature = d0_2.b;

        // Falls back in order: the allowlist statics call, then k_2.d when the whitelist feature's
        // c() holds, then the statics whitelist call when its d() holds; both fallbacks receive a
        // list copy of the rule set.
        if (safeBrowsingAllowlistFeature.d()) {
            e0_2.b_2.a.getStatics().setSafeBrowsingAllowlist(allowedOriginRules, callback);
        } else {
            ArrayList<String> rulesList = new ArrayList<>(allowedOriginRules);

            if (safeBrowsingWhitelistFeature.c()) {
                k_2.d(rulesList, callback);
            } else if (safeBrowsingWhitelistFeature.d()) {
                e0_2.b_2.a.getStatics().setSafeBrowsingWhitelist(rulesList, callback);
            } else {
                throw d0_2.a();
            }
        }
    }

    public static void setRenderProcessClient(WebView webView, InAppWebViewRenderProcessClient client) {
        d5.a_2.h_2 renderProcessFeature = d0_2.r;
        // When c() holds, n_2.e is called directly; otherwise d() is required and the client is
        // adapted for the boundary interface.
        if (renderProcessFeature.c()) {
            n_2.e(webView, client);
        } else {
            if (!renderProcessFeature.d()) {
                throw d0_2.a();
            }

            f0_2 apiCompat = new f0_2();
            WebViewProviderBoundaryInterface boundaryInterface = e0_2.b_2.a.createWebView(webView);

            h0_2 adapter = null;
            er.a_2.a_3 clientAdapter = null;
          
            // A null client passes null to setWebViewRendererClient instead of an adapter.
            if (client != null) {
                adapter = new h0_2(client);
                clientAdapter = new er.a_2.a_3(adapter);
            }

            apiCompat.a = boundaryInterface;
            boundaryInterface.setWebViewRendererClient(clientAdapter);
        }
    }

    public interface ListenerMarker {
    }
}
