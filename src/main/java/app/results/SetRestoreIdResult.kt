/*
 * Setting a restore id yields a user type or a nullable error.
 */
package app.results

sealed interface SetRestoreIdResult {
  data class Success(val userType: UserType) : SetRestoreIdResult
  data class Error(val error: String?) : SetRestoreIdResult
}
