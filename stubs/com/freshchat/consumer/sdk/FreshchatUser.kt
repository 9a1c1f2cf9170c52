/* Stand-in for the Freshchat SDK's FreshchatUser: the user's restore id and the profile fields the app sets. */
package com.freshchat.consumer.sdk

class FreshchatUser internal constructor(
    val restoreId: String?,
    internal var firstName: String?,
    internal var lastName: String?,
    internal var email: String?,
) {
    fun setFirstName(firstName: String?) = apply { this.firstName = firstName }

    fun setLastName(lastName: String?) = apply { this.lastName = lastName }

    fun setEmail(email: String?) = apply { this.email = email }
}
