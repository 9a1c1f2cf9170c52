/*
 * Shows a Flutter page inside a fragment. On creation it takes the engine holder and the start-up
 * channel from the app component, sends the initial route and passes any deeplink argument to the
 * hosting activity. When onFinished is called, it rebinds the engine to its container view. Both
 * fields are set in onCreate, so onFinished must not run before it.
 */
package flutter2

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.ui.platform.v_2
import app.components.AppComponent
import app.flutter2.FlutterEngineHolder
import callback.listener.FlutterFragmentHost
import callback.listener.Listener
import connection.Connection
import flutterbase.BaseFlutterFragment
import flutterbase.FlutterContainerView
import ui.components.Checks

@SuppressLint("NotMarkedActivityOrFragmentWithPerf")
class FlutterPageFragment : BaseFlutterFragment(), Listener {

    private lateinit var flutterEngineProvider: FlutterEngineHolder
    private lateinit var startUpChannel: Connection

    override fun onFinished() {
        // Returns early when the root view is not a FlutterContainerView. Otherwise the engine is
        // marked resumed while detached and is then attached to the view again.
        val view = view as? FlutterContainerView ?: return
        val engine = flutterEngineProvider.getEngine()

        view.detachEngine()
        engine.lifecycleChannel.appIsResumed()
        view.attachEngine(engine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result is cast straight to AppComponent, so any other type throws here.
        val appComponent: AppComponent = v_2.R0(v_2.a1(this), AppComponent::class.java) as AppComponent

        flutterEngineProvider = appComponent.flutterEngineHolder.also { Checks.checkNotNull(it) }
        startUpChannel = appComponent.startUpChannel.also { Checks.checkNotNull(it) }

        val initRoute: String? = requireArguments().getString("init_route_key")
        // The route is sent even when the argument is absent, which sends null.
        startUpChannel.sendMessage(initRoute)

        val deeplink: String? = requireArguments().getString("deeplink_key")
        // The deeplink is handled only on a fresh creation, not after a state restore. The
        // activity must implement FlutterFragmentHost, or the cast throws.
        if (deeplink != null && savedInstanceState == null) {
            (activity as FlutterFragmentHost).onError(deeplink)
        }
    }

    private companion object {
        private const val NO_FLAGS = 0
    }
}
