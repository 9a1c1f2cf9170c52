package app.login.ui

import androidx.fragment.app.Fragment
import utils.CollectionUtils

/** The navigator of this screen. */
val Fragment.loginViewOf: LoginView
    get() = CollectionUtils.router(this)
