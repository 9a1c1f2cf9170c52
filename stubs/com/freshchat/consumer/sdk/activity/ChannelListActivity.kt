/* Stand-in for the Freshchat SDK's conversations screen: it names the user the conversations are with. */
package com.freshchat.consumer.sdk.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.freshchat.consumer.sdk.Freshchat

/**
 * Shows one text line, not the SDK's list of channels.
 */
class ChannelListActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = Freshchat.getInstance(this).user
        setContentView(TextView(this).apply { text = "Conversations of ${user.firstName ?: "a guest"}" })
    }
}
