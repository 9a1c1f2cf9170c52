/*
 * Base fragment for login screens: a subclass builds its views in initViews and names an
 * entryPoint, which is navigated to once, on first creation.
 */
package app.login.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.platform.PlatformId

abstract class BaseLoginFragment : Fragment() {

    abstract fun initViews(savedInstanceState: Bundle?)
    abstract val entryPoint: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are set up before the navigate call; on recreation from saved state only initViews
        // runs.
        initViews(savedInstanceState)
        //   только при первом создании, не при восстановлении состояния
        if (savedInstanceState == null) loginViewOf.navigate(PlatformId.AndroidId(entryPoint))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
