/*
 * Defines a session event and a JSON encoder that writes it.
 */
package sessions

/** Firebase sessions' SessionEvent. */
class SessionEvent(val eventType: String, val sessionId: String, val timestampUs: Long)

/** Firebase sessions' event transport. */
interface SessionEventTransport

/** Firebase sessions' encoders: [SESSION_EVENT_ENCODER] writes an event as JSON. */
object SessionEvents {
    fun interface Encoder {
        fun encode(event: SessionEvent): String
    }

    /**
     * Puts event_type, session_id and event_timestamp_us into a new object: type "start", id "s1"
     * and time 5 give {"event_type":"start","session_id":"s1","event_timestamp_us":5}.
     */
    val SESSION_EVENT_ENCODER = Encoder {
        org.json.JSONObject().put("event_type", it.eventType).put("session_id", it.sessionId)
            .put("event_timestamp_us", it.timestampUs).toString()
    }
}
