/*
 * A login-flow fragment that shows the splash composable and hands deeplink replacement events to
 * the router. initViews builds the splash store from dependencies found for this fragment and
 * saves a provider in viewModelProvider, which the lazy viewModel later reads, so initViews must
 * have run before viewModel is first touched. onViewCreated binds the view model's one-time events
 * to handleEvent and discards its states.
 */
package app.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.v_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.setContent
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.DeeplinkCommand
import app.deeplink.SplashOneTimeEvent
import app.deeplink.SplashState
import app.login.ui.BaseLoginFragment
import app.platform.PlatformId
import app.splash.di.SplashDependencies
import app.splash.di.SplashModule
import splash.mvi.SplashStoreFactory
import app.viewmodel.ViewModelFactory
import factories.CompositeFactory
import app.auth.api.FeatureProvider
import mvi.android.ObserveHelper
import app.toggles.ProviderFactory
import utils.CollectionUtils
import dagger.internal.InstanceFactory
import javax.inject.Provider

class SplashFragment : BaseLoginFragment() {

    override val entryPoint: String
        get() = "/splash"

    override fun initViews(savedInstanceState: Bundle?) {
        // The lookup result is cast, so an object of another type throws ClassCastException here.
        val splashDeps = v_2.R0(
            v_2.a1(this),
            SplashDependencies::class.java,
        ) as SplashDependencies

        // True only on a fresh creation; a restored fragment has a non-null saved state and passes
        // false to the store.
        val isFirstLaunch = savedInstanceState == null
        val firstLaunchFactory = InstanceFactory.create(isFirstLaunch)
        val routerProvider = SplashModule.RouterProvider(splashDeps)
        val routerFactory = ProviderFactory(routerProvider, 10)
        val deeplinkProvider = SplashModule.DeeplinkProvider(splashDeps)
        val storeDependencies = CompositeFactory(firstLaunchFactory, routerFactory, deeplinkProvider, 2)
        val storeFactory = SplashStoreFactory(storeDependencies)
        @Suppress("UNCHECKED_CAST")
        viewModelProvider = FeatureProvider(storeFactory, 15) as Provider<SplashViewModel>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent(SplashContentHolder.content)
        return composeView
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ObserveHelper.bind(
            viewModel,
            viewLifecycleOwner,
            Lifecycle.State.STARTED,
            ::handleEvent,
        ) { _: SplashState -> }
    }

    private fun handleEvent(command: SplashOneTimeEvent) {
        // Only ReplaceWithDeeplink is handled; every other event is ignored.
        when (command) {
            is DeeplinkCommand.ReplaceWithDeeplink -> {
                // Uses the same path as entryPoint to name this screen for the router.
                val screen = PlatformId.AndroidId("/splash")
                CollectionUtils.router(this).openDeeplink(command.deeplink, screen, true)
            }

            else -> Unit
        }
    }

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: Provider<SplashViewModel>

    /**
     * Kept in this fragment's ViewModelStore, so the provider is only asked for a new instance
     * when the store holds none.
     */
    private val viewModel: SplashViewModel by run {
        val viewModelOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) {
            this
        }
        // Extras fall back to CreationExtras.Empty when the owner does not supply defaults.
        createViewModelLazy(
            SplashViewModel::class,
            { viewModelOwner.value.viewModelStore },
            {
                (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            },
            { ViewModelFactory { viewModelProvider.get() } },
        )
    }
}
