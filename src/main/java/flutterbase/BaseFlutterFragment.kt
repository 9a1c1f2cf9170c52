/*
 * Every page made from this fragment renders on the engine that Flutter's engine cache holds under
 * ENGINE_ID. Its view is wrapped in a FlutterContainerView.
 */
package flutterbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterView

/** A Flutter page on the app's one cached engine, "valtenia_engine", shown in a [FlutterContainerView]. */
open class BaseFlutterFragment : FlutterFragment() {
    override fun getCachedEngineId(): String = ENGINE_ID

    /**
     * The super view is cast to FlutterView so the wrapper can detach and reattach its engine. Any
     * other view type throws ClassCastException here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FlutterContainerView(requireContext(), super.onCreateView(inflater, container, savedInstanceState) as FlutterView)

    companion object {
        const val ENGINE_ID = "valtenia_engine"
    }
}
