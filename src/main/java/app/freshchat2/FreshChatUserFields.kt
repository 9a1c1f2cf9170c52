/*
 * Exposes FreshChatUser getters as Kotlin properties. Only restoreId is declared nullable; the
 * others are declared non-null.
 */
package app.freshchat2

import app.support.FreshChatUser

// FreshChatUser's fields as its readers here read them.

internal val FreshChatUser.externalId: String get() = getExternalId()

internal val FreshChatUser.restoreId: String? get() = getRestoreId()

internal val FreshChatUser.firstName: String get() = getFirstName()

internal val FreshChatUser.lastName: String get() = getLastName()

internal val FreshChatUser.email: String get() = getEmail()
