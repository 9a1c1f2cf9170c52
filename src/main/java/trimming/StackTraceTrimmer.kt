/*
 * Takes the full frame array and returns the frames that remain after trimming.
 */
package trimming

/** Crashlytics' StackTraceTrimmingStrategy: shortens a stack trace. */
interface StackTraceTrimmer {
    fun trimRepeatedFrames(trace: Array<StackTraceElement>): Array<StackTraceElement>
}
