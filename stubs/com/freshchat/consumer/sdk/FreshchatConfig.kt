/* Stand-in for the Freshchat SDK's FreshchatConfig: the app's id and key and the SDK's domain. */
package com.freshchat.consumer.sdk

class FreshchatConfig(val appId: String, val appKey: String) {
    var domain: String? = null
        private set

    fun setDomain(domain: String) = apply { this.domain = domain }
}
