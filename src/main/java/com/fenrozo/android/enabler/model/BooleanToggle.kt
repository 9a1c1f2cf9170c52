/*
 * Gson model of one remote toggle, a JSON key with its boolean value.
 */
package com.fenrozo.android.enabler.model

import com.google.gson.annotations.SerializedName

class BooleanToggle(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: Boolean
)
