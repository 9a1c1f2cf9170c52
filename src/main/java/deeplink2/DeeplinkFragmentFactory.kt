/*
 * Looks up the fragment factory registered for the deeplink's exact runtime class. It then writes
 * the caller's request key into that fragment's arguments.
 */
package deeplink2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.deeplink4.DeeplinkParser
import app.deeplink4.DeeplinkRouter
import app.model2.ParcelableMarker

class DeeplinkFragmentFactory(
    private val parserMap: Map<String, DeeplinkParser<out ParcelableMarker>>,
    private val factories: Map<Class<*>, @JvmSuppressWildcards app.deeplink4.DeeplinkFragmentFactory>
) : DeeplinkRouter {

    override fun createFragment(
        deeplink: ParcelableMarker,
        requestKey: String?
    ): Fragment? {
        // The lookup uses the exact class, so a subclass of a registered type finds no factory and
        // the method returns null. Arguments are created when missing, so the key is always
        // stored, even when it is null.
        return factories[deeplink::class.java]?.createFragment(deeplink)?.also { fragment ->
            (fragment.arguments ?: Bundle().also { fragment.arguments = it })
                .apply { putString("request_id_key", requestKey) }
        }
    }
}
