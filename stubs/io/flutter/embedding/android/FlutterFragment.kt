/*
 * Stand-in for the Flutter embedding's FlutterFragment and FlutterView: the fragment attaches a plain view to
 * its engine (the cached one by id, or the one provideFlutterEngine gives); there is no renderer, so the view
 * draws nothing of Dart's. The host callbacks the app forwards are accepted and do nothing.
 */
package io.flutter.embedding.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

open class FlutterFragment : Fragment() {
    /** The engine this fragment shows, once attached. */
    var flutterEngine: FlutterEngine? = null
        private set

    open fun getCachedEngineId(): String? = arguments?.getString(ARG_CACHED_ENGINE_ID)

    open fun provideFlutterEngine(context: Context): FlutterEngine? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Asks provideFlutterEngine before the cached id and throws when neither gives an engine;
        // the real fragment tries the cached id first and, with no id and no provided engine,
        // makes its own engine.
        flutterEngine = provideFlutterEngine(context)
            ?: getCachedEngineId()?.let { FlutterEngineCache.getInstance().get(it) }
            ?: throw IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FlutterView(requireContext()).also { it.attachToFlutterEngine(flutterEngine!!) }

    open fun onNewIntent(intent: Intent) = Unit

    open fun onPostResume() = Unit

    open fun onUserLeaveHint() = Unit

    companion object {
        const val ARG_CACHED_ENGINE_ID = "cached_engine_id"
    }
}

/** The surface a Flutter page draws on; here a plain view bound to an engine. */
class FlutterView(context: Context) : FrameLayout(context) {
    var attachedFlutterEngine: FlutterEngine? = null
        private set

    fun attachToFlutterEngine(flutterEngine: FlutterEngine) {
        attachedFlutterEngine = flutterEngine
    }

    fun detachFromFlutterEngine() {
        attachedFlutterEngine = null
    }
}
