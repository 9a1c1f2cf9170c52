/*
 * Wraps a FlutterView in a frame that fills its parent. The page can then release its engine with
 * detachEngine and later give the same view an engine again with attachEngine.
 */
package flutterbase

import android.content.Context
import android.widget.FrameLayout
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine

/** Holds a Flutter page's view, so the page can let go of the engine and take it again. */
class FlutterContainerView(context: Context, private val flutterView: FlutterView) : FrameLayout(context) {
    init {
        addView(flutterView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun detachEngine() = flutterView.detachFromFlutterEngine()

    fun attachEngine(engine: FlutterEngine) = flutterView.attachToFlutterEngine(engine)
}
