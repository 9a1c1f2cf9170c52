/*
 * Immutable message holding either text (type 0) or a byte array (type 1), plus optional ports;
 * the other payload field stays null.
 */
package webkit.compat;

import java.util.Objects;

public final class WebMessageCompat {
    public final String text;
    public final byte[] bytes;
    public final WebMessagePortCompat[] ports;
    public final int type;

    public WebMessageCompat(final String text, final WebMessagePortCompat[] ports) {
        this.text = text;
        this.bytes = null;
        this.ports = ports;
        this.type = 0;
    }

    public WebMessageCompat(final byte[] bytes, final WebMessagePortCompat[] ports) {
        // Only the byte payload is checked; text and ports may be null.
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
        this.text = null;
        this.ports = ports;
        this.type = 1;
    }
}
