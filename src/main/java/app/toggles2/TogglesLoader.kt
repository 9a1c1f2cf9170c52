/*
 * Contract for loading remote feature toggles, suspending until they arrive.
 */
package app.toggles2

import com.fenrozo.android.enabler.model.RemoteToggles

interface TogglesLoader {

    suspend fun loadToggles(): RemoteToggles
}
