/*
 * Suspending lookups for a restore id's availability, result and user type.
 */
package app.results

interface RestoreIdSource {
  suspend fun isRestoreIdAvailable(): Boolean
  suspend fun fetchRestoreIdResult(): SetRestoreIdResult?
  suspend fun fetchUserType(): UserType?
}
