/*
 * Fetches feature toggles from FeaturesApi on the IO dispatcher. It keeps only the Android toggles
 * whose minVersion to maxVersion range includes the build version, and turns each one into a
 * BooleanToggle. Any result other than Success gives an empty RemoteToggles instead of an error.
 */
package app.toggles2

import androidx.compose.ui.platform.v_2
import app.coroutines.DispatchersFactory
import app.features.FeaturesApi
import app.routing.BuildInfoSource
import com.fenrozo.android.enabler.model.BooleanToggle
import com.fenrozo.android.enabler.model.RemoteToggles
import kotlinx.coroutines.withContext

internal class TogglesLoaderImpl(
    private val api: FeaturesApi,
    private val buildInfo: BuildInfoSource,
    private val dispatchersFactory: DispatchersFactory
) : TogglesLoader {

    override suspend fun loadToggles(): RemoteToggles = withContext(dispatchersFactory.io) {
        val applicationVersion = buildInfo.version
        when (val result = api.fetchFeatures()) {
            is result.Result.Success -> RemoteToggles(
                result.result.androidToggles
                    .filter { toggle ->
                        val current = v_2.J2(applicationVersion)
                        // A toggle without minVersion is compared with the current version itself,
                        // so that bound never excludes it; the same holds for maxVersion below.
                        val minVersion = toggle.minVersion?.let(v_2::J2) ?: current
                        val maxVersion = toggle.maxVersion?.let(v_2::J2) ?: current
                        // отбрасываем фичу, если current < minVersion
                        for (i in 0..2) {
                            // The first three parts are compared in order: the first part that
                            // differs decides; a part missing on either side ends the comparison.
                            val currentPart = current.getOrNull(i)
                            val minPart = minVersion.getOrNull(i)
                            // With current 2.5.0 and minVersion 2.6, the first parts are equal,
                            // then 5 < 6 drops the toggle.
                            if (currentPart != null && minPart != null && currentPart < minPart) {
                                return@filter false
                            }
                            // Once the parts differ, current is already the greater one here, so
                            // later parts cannot make it lower; equal parts move on to the next
                            // index.
                            if (currentPart != minPart) break
                        }
                        // инвалидируем фичу, если maxVersion < current
                        for (i in 0..2) {
                            val currentPart = current.getOrNull(i)
                            val maxPart = maxVersion.getOrNull(i)
                            // With current 3.0 and maxVersion 2.9, 3 > 2 at the first part drops
                            // the toggle.
                            if (currentPart != null && maxPart != null && currentPart > maxPart) {
                                return@filter false
                            }
                            // With current 2.5 and maxVersion 2.5.1, the third part is missing
                            // from current, so the loop breaks and the toggle is kept.
                            if (currentPart != maxPart) break
                        }

                        // Kept when the version is neither below minVersion nor above maxVersion.
                        return@filter true
                    }
                    .map { BooleanToggle(it.key, it.value) }
            )

            else -> RemoteToggles(emptyList())
        }
    }
}
