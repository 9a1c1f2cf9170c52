/*
 * Click handler that answers a request made from Flutter. It reads the request id from the
 * fragment's arguments and sends a fixed text result through the fragment's navigator.
 */
package actions

import android.view.View
import demo.ui.DemoFragment
import navigationutils.NavigationUtils

/** The demo's button that sends a result to the Flutter screen that opened this one. */
class SendResultToFlutterListener(val id: Int, val fragment: DemoFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Without a request id there is no Flutter request to answer.
        val requestId = fragment.arguments?.getString("request_id_key") ?: return
        NavigationUtils.navigator(fragment).sendResult(requestId, "This is result from Android Demo Screen")
    }
}
