/*
 * Parses the backend's wait hint from a JSON object: fromJson scans every member, keeps only
 * nextRequestWaitMillis and skips the rest.
 */
package backendmodels

import android.util.JsonReader
import java.io.Reader

/** Datatransport's LogResponse: how long the backend asks to wait. */
class LogResponse(val nextRequestWaitMillis: Long) {
    companion object {
        /** Reads {"nextRequestWaitMillis": "<ms>s" or number}; a missing value is 0. */
        fun fromJson(reader: Reader): LogResponse {
            // Stays 0 when the member is absent or its text is not a whole number.
            var wait = 0L
            JsonReader(reader).use { json ->
                json.beginObject()
                while (json.hasNext()) {
                    if (json.nextName() == "nextRequestWaitMillis") {
                        // A trailing s is dropped before parsing, so "250s" and 250 both give 250
                        // while "1.5s" gives 0; a repeated member keeps its last value.
                        wait = json.nextString().removeSuffix("s").toLongOrNull() ?: 0L
                    } else {
                        json.skipValue()
                    }
                }
                json.endObject()
            }
            return LogResponse(wait)
        }
    }
}
