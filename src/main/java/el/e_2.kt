package el

import io.flutter.plugin.common.EventChannel

/** Flutter's EventChannel under its shrunk names: [c_2] its StreamHandler, [a_2] its EventSink. */
object e_2 {
    /** EventChannel.EventSink. */
    interface a_2 : EventChannel.EventSink

    /** EventChannel.StreamHandler: [a] is onListen, [b] onCancel. */
    interface c_2 : EventChannel.StreamHandler {
        fun a(arguments: Any?, events: b_2.a_2)

        fun b()

        override fun onListen(arguments: Any?, events: EventChannel.EventSink) = a(arguments, b_2.a_2(events))

        override fun onCancel(arguments: Any?) = b()
    }

    /** The channel's incoming stream request handler. */
    object b_2 {
        /** The sink it hands a handler on listen. */
        class a_2(sink: EventChannel.EventSink) : e_2.a_2, EventChannel.EventSink by sink
    }
}
