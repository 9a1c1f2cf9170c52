/*
 * Any lambda that takes and returns a nullable value implements apply.
 */
package transforms

/** Datatransport's Transformer: turns a value into what is sent. */
fun interface Transformer {
    fun apply(input: Any?): Any?
}
