package app.permission

/**
 * Receives the outcome of a permission request through two separate calls.
 */
interface PermissionCallback {

    /**
     * Callback for the result from requesting permissions.
     *
     * @param grantedPermissions A list of granted permissions.
     * @param deniedPermissions A list of denied permissions.
     */
    fun onPermissionsResult(
        grantedPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    )

    /**
     * Takes no arguments, so results can only arrive through onPermissionsResult.
     */
    fun onFinished()


}
