/*
 * Handles two demo buttons chosen by action: 0 opens a Flutter demo screen through a deep link,
 * and any other value sends a text result back to whoever opened the fragment.
 */
package demo.ui

import android.net.Uri
import android.view.View
import app.deeplink2.FlutterDeepLink
import navigationutils.NavigationUtils

class DemoClickListener(val fragment: DemoFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                NavigationUtils.navigator(fragment).open(
                    FlutterDeepLink(Uri.parse("com.example.app://1/demo/show?title=Flutter screen opened from android",), null,),
                )
            }
            else -> {
                // requireArguments throws if the fragment has no arguments; a missing title is
                // written into the text as null.
                val result = "This is result from Android Demo Screen with title = ${fragment.requireArguments().getString("title_key")}"
                // Without a request id the fragment was not opened for a result, so the click does
                // nothing.
                val requestId = fragment.arguments?.getString("request_id_key",) ?: return
                NavigationUtils.navigator(fragment).setResult(requestId, result,)
            }
        }
    }
}
