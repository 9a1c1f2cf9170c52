package app.trace

/** AndroidX tracing. */
object Tracing {
    object Api {
        fun beginSection(name: String) = androidx.tracing.Trace.beginSection(name)

        fun endSection() = androidx.tracing.Trace.endSection()
    }
}
