/*
 * A closed set of five singleton user kinds allows exhaustive when-expressions.
 */
package app.results

sealed interface UserType {
    data object Distributor : UserType
    data object Dealer : UserType
    data object User : UserType
    data object Admin : UserType
    data object Holding : UserType
}
