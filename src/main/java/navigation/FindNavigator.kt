package navigation

import androidx.fragment.app.Fragment
import app.login.ui.LoginView
import utils.CollectionUtils

/** The navigator of [fragment]. */
fun findNavigator(fragment: Fragment): LoginView = CollectionUtils.router(fragment)
