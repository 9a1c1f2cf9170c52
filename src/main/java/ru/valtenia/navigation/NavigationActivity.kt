/*
 * Single activity that hosts deeplink screens as fragments over the window's content frame and
 * routes navigation through NavigationViewModel. Incoming intents, back presses and the LoginView
 * and ErrorListener callbacks become NavigationAction dispatches. showFragment and showDeeplink
 * get fragments from the DeeplinkRouter and push them on the back stack. Activity callbacks such
 * as results, permissions, post-resume and leave hints are forwarded to the last navigation
 * fragment found by flutterFragmentDelegate. onCreate must set viewModelProvider and
 * deeplinkHandler before the view model or either show method is used.
 */
package ru.valtenia.navigation

import navigation.NavigationAction
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import deeplink.AndroidScreenDeeplink
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.v_2
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import callback.listener.ErrorListener
import ui.components.Checks
import app.deeplink4.DeeplinkRouter
import events.EventDispatcher
import app.deeplink2.FlutterDeepLink
import app.login.ui.BaseLoginFragment
import app.login.ui.LoginView
import app.model2.ParcelableMarker
import app.navigation.BackStackChangedListener
import app.navigation.NavigationEventHandler
import app.navigation.NavigationViewModel
import app.navigation.NoOpEventHandler
import observer.observe
import app.platform.PlatformId
import provider.Provider
import app.push.Push
import ru.valtenia.R
import splash.di.NavigationComponentFactory
import splash.di.SplashComponent
import utils.ValueWrapper
import viewmodel.ViewModelFactory

class NavigationActivity : AppCompatActivity(), LoginView, ErrorListener {

    /**
     * The view model is created lazily on first access, and the factory reads viewModelProvider,
     * so that field must be assigned first, as onCreate does before observe.
     */
    val viewModel: NavigationViewModel by viewModels { ViewModelFactory { viewModelProvider.get() } }

    lateinit var viewModelProvider: Provider<NavigationViewModel>

    /** Asks for the notification permission; it holds the request. */
    lateinit var notificationPermissionDelegate: EventDispatcher

    /**
     * Holds this activity as its value and is asked for the last navigation fragment whenever
     * activity callbacks are forwarded.
     */
    lateinit var flutterFragmentDelegate: ValueWrapper

    lateinit var deeplinkHandler : DeeplinkRouter

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.home_activity)

        val splashComponent = v_2.R0(v_2.a1(this), SplashComponent::class.java) as SplashComponent

        // onCreate is true only on a first launch, not when the activity is recreated with saved
        // state.
        viewModelProvider = NavigationComponentFactory(
            parentComponent = splashComponent,
            activity = this,
            onCreate = savedInstanceState == null
        ).viewModelProvider
        notificationPermissionDelegate = EventDispatcher(this)
        flutterFragmentDelegate = ValueWrapper()
        flutterFragmentDelegate.value = this
        // Both the fragment factory and the router must be non-null; the factory's result is only
        // checked, not kept.
        Checks.checkNotNull(splashComponent.deeplinkFragmentFactory())
        val router = splashComponent.deeplinkRouter()
        Checks.checkNotNull(router)
        deeplinkHandler = router

        viewModel.observe(this, Lifecycle.State.CREATED, NavigationEventHandler(this), NoOpEventHandler)
        // A recreated activity gets the same intent again, so the intent is handled only on a
        // fresh start; later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
        supportFragmentManager.addOnBackStackChangedListener(
            BackStackChangedListener(this)
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The last navigation fragment sees the new intent before the view model handles it.
        flutterFragmentDelegate.findLastNavigationFragment()?.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * A push extra takes precedence over the data Uri; a null intent, or one with neither,
     * dispatches nothing.
     */
    fun handleIntent(intent: Intent?) {
        val pushData = intent?.getParcelableExtra<Push>("push_data")
        val deeplinkData = intent?.data

        if (pushData != null) {
            viewModel.dispatch(NavigationAction.HandlePush(pushData))
        } else if (deeplinkData != null) {
            viewModel.dispatch(NavigationAction.HandleAppLink(deeplinkData))
        }
    }

    override fun showValidationErrors(key: String, args: String) {
        // The args string travels under android_result to whichever listener is registered for
        // key.
        val bundle = bundleOf("android_result" to args)
        supportFragmentManager.setFragmentResult(key, bundle)
    }

    override fun navigateTo(deeplink: FlutterDeepLink) {
        showDeeplink(deeplink, clearPrevious = false, replaceCurrent = false)
    }

    /**
     * The message is dispatched as HandleLinkInFlutter, whereas showError sends it as a screen
     * result without a request id.
     */
    override fun onError(message: String) {
        viewModel.dispatch(NavigationAction.HandleLinkInFlutter(message))
    }

    override fun showAlert(deeplink: AndroidScreenDeeplink) {
        // Uses demo_fragment_request as the result key and always stacks the new fragment on top.
        showFragment(deeplink, "demo_fragment_request", replaceCurrent = false, clearPrevious = false)
    }

    override fun showError(message: String) {
        viewModel.dispatch(NavigationAction.SetScreenResultToFlutter(message))
    }

    override fun sendResult(requestId: String, result: String) {
        viewModel.dispatch(NavigationAction.SetScreenResultToFlutter(result, requestId))
    }

    override fun hideKeyboard() {
        val inputMethodManager = getSystemService(InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun navigate(screen: PlatformId.AndroidId) {
        viewModel.dispatch(NavigationAction.AddAndroidFragmentToStack(screen))
    }

    override fun openDeeplink(
        deeplink: ParcelableMarker,
        screen: PlatformId.AndroidId,
        replaceCurrent: Boolean
    ) {
        viewModel.dispatch(NavigationAction.HandleDeeplink(deeplink, screen, replaceCurrent))
    }

    /**
     * Unlike showDeeplink, a null fragment from the router makes this return without touching the
     * stack, and the stack is cleared only once a fragment exists.
     */
    fun showFragment(
        deeplink: ParcelableMarker,
        resultKey: String?,
        replaceCurrent: Boolean,
        clearPrevious: Boolean,
        addToBackStack: Boolean = true,
    ) {
        val fragment =  deeplinkHandler.createFragment(deeplink, resultKey) ?: return
        if (clearPrevious) {
            // Pops every back-stack entry; the pop is queued, and the transaction committed below
            // runs after it.
            supportFragmentManager
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        if (replaceCurrent) {
            // Removes the last fragment in the manager's list and adds the new one in the same
            // transaction, so popping that entry restores it when addToBackStack is true; with no
            // fragments it only adds.
            val lastFragment = supportFragmentManager.fragments.lastOrNull()
            if (lastFragment != null) {
                transaction.remove(lastFragment)
            }

            transaction.add(android.R.id.content, fragment, null)
        } else {
            transaction.add(android.R.id.content, fragment, null)
        }
        // On the back stack, so back, close-current and clear-previous can undo it.
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    fun showDeeplink(
        deeplink: FlutterDeepLink,
        clearPrevious: Boolean,
        replaceCurrent: Boolean
    ) {
        if (clearPrevious) {
            supportFragmentManager
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Throws IllegalArgumentException if the router returns null, after any clearing above has
        // already been queued.
        val fragment = requireNotNull(
            deeplinkHandler.createFragment(
                deeplink,
                null
            )
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        if (replaceCurrent) {
            // replace removes every fragment in the content container, not just the top one.
            transaction.replace(android.R.id.content, fragment, null)
        } else {
            transaction.add(android.R.id.content, fragment, null)
        }
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Results go to the last navigation fragment after the activity's own handling; if none is
     * found they stop here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val lastFragment = flutterFragmentDelegate.findLastNavigationFragment()
        lastFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so back handling is left entirely to the view model's OnBackPressed
     * action.
     */
    override fun onBackPressed() {
        viewModel.dispatch(NavigationAction.OnBackPressed)
    }

    override fun onPostResume() {
        super.onPostResume()
        flutterFragmentDelegate.findLastNavigationFragment()?.onPostResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val lastFragment = flutterFragmentDelegate.findLastNavigationFragment()
        lastFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        flutterFragmentDelegate.findLastNavigationFragment()?.onUserLeaveHint()
    }

    /**
     * Only a visible BaseLoginFragment causes its entry point to be removed from the Android
     * stack; null and all other fragments are ignored.
     */
    fun onFragmentVisible(fragment: Fragment?) {
        if (fragment !is BaseLoginFragment) return
        viewModel.dispatch(
            NavigationAction.RemoveAndroidFragmentFromStack(PlatformId.AndroidId(fragment.entryPoint))
        )
    }
}
