/*
 * Wraps an HttpURLConnection to turn a failed response into a readable message: readErrorBody
 * checks the status, then adds the error stream text, and close disconnects the connection.
 */
package lottie.cache;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class ErrorBodyReader implements Closeable {
    public final HttpURLConnection connection;

    public ErrorBodyReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** Returns null for a 2xx response, otherwise a description including the error body. */
    public String readErrorBody() {
        try {
            // Integer division groups codes by hundreds, so 200 through 299 count as success; an
            // IOException here is ignored and handled as a failure.
            if (this.connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException unused) {
        }
        try {
            StringBuilder sb = new StringBuilder();
            // A 404, for example, gives 'Unable to fetch <url>. Failed with 404' followed by the
            // body lines; if getResponseCode throws this time, the error is logged and its message
            // returned.
            sb.append("Unable to fetch ").append(this.connection.getURL()).append(". Failed with ")
                    .append(this.connection.getResponseCode()).append("\n");
            sb.append(getError());
            return sb.toString();
        } catch (IOException e) {
            f6.c_2.c("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }

    private String getError() throws IOException {
        // A response with no body has no error stream.
        if (this.connection.getErrorStream() == null) {
            return "";
        }
        BufferedReader errorStreamReader = new BufferedReader(new InputStreamReader(this.connection.getErrorStream()));
        StringBuilder result = new StringBuilder();
        try {
            while (true) {
                String line = errorStreamReader.readLine();
                if (line == null) {
                    break;
                }
                result.append(line);
                // Every line, the last one included, ends with '\n' whatever line breaks the body
                // used.
                result.append('\n');
            }
        } finally {
            try {
                // Close failures are swallowed so they cannot replace the read result or an
                // earlier exception.
                errorStreamReader.close();
            } catch (Exception unused) {
            }
        }
        return result.toString();
    }
}
