/*
 * Abstract message port that posts WebMessageCompat messages, exposes its platform or handler
 * form, and takes a callback whose default onMessage does nothing.
 */
package webkit.compat;

import android.webkit.WebMessagePort;

import java.lang.reflect.InvocationHandler;

public abstract class WebMessagePortCompat {

    public static abstract class MessageCallback {
        public void onMessage(WebMessagePortCompat port, WebMessageCompat message) {
        }
    }

    public abstract void close();

    public abstract InvocationHandler getInvocationHandler();

    public abstract WebMessagePort getWebMessagePort();

    public abstract void postMessage(WebMessageCompat message);

    public abstract void setWebMessageCallback(MessageCallback messageCallback);
}
