/*
 * Gson model of the remote payload, a JSON "toggles" array of BooleanToggle entries.
 */
package com.fenrozo.android.enabler.model

import com.google.gson.annotations.SerializedName

class RemoteToggles(
    @SerializedName("toggles")
    val toggles: List<BooleanToggle>
)
