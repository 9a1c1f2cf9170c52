/*
 * Builds the app's toggle storage: a CachedTogglesStorage over a PreferencesTogglesCache on the
 * given Context, seeded with the toggle ids the DependencyContainer reports as enabled.
 */
package com.fenrozo.android.enabler.di

import android.content.Context
import buildinfo.DependencyContainer
import com.fenrozo.android.enabler.CachedTogglesStorage
import com.fenrozo.android.enabler.PreferencesTogglesCache
import com.fenrozo.android.enabler.TogglesStorage

object FeaturesEnablerModule {

    @JvmStatic
    fun provideTogglesStorage(
        context: Context,
        buildInfo: DependencyContainer
    ): TogglesStorage {
        return CachedTogglesStorage(
            storage = PreferencesTogglesCache(context),
            enabledTogglesIds = buildInfo.enabledTogglesIds()
        )
    }
}
