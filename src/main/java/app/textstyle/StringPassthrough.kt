/*
 * Function object that returns its string argument unchanged; TextStyle uses it as the default
 * secondary transform.
 */
package app.textstyle

object StringPassthrough : (String) -> String {
    override fun invoke(p1: String): String = p1
}
