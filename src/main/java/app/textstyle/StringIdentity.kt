/*
 * Function object that returns its string argument unchanged; TextStyle uses it as the default
 * primary transform.
 */
package app.textstyle

object StringIdentity : (String) -> String {
    override fun invoke(p1: String): String = p1
}
