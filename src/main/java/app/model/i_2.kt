/*
 * A function interface whose companion runs a given action immediately.
 */
package app.model

/** A deferred action under its shrunk name: [a] runs one. */
fun interface i_2 {
    fun run()

    companion object {
        fun a(action: i_2) = action.run()
    }
}
