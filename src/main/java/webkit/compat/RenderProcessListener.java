package webkit.compat;

import android.webkit.WebView;

/**
 * Receives notifications when the render process of a {@link WebView}
 * becomes unresponsive or responsive again.
 * */
public abstract class RenderProcessListener {
    /**
     * @param view The {@link WebView} corresponding to the renderer
     *        which has become unresponsive
     * @param detail The {@link RenderProcessInfo} of the renderer
     */
    public abstract void onRenderProcessUnresponsive(WebView view, RenderProcessInfo detail);

    /**
     * @param view The {@link WebView} corresponding to the renderer
     *        which has become responsive
     * @param detail The {@link RenderProcessInfo} of the renderer
     */
    public abstract void onRenderProcessResponsive(WebView view, RenderProcessInfo detail);
}
