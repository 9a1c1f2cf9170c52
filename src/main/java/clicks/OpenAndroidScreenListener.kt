/*
 * On each click, ignores the clicked view and asks the fragment's navigator to show a fixed-title
 * Android screen deeplink as an alert, building a new deeplink each time.
 */
package clicks

import android.view.View
import deeplink.AndroidScreenDeeplink
import demo.ui.DemoFragment
import navigationutils.NavigationUtils

/** The demo's button that opens another Android demo screen over this one. */
class OpenAndroidScreenListener(val id: Int, val fragment: DemoFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavigationUtils.navigator(fragment).showAlert(AndroidScreenDeeplink(title = "Android screen opened from android"))
    }
}
