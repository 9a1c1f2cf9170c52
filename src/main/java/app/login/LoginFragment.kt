/*
 * Shows the login screen as Compose content inside a fragment. initViews builds a Dagger login
 * component and stores its LoginViewModel provider, which the lazily created viewModel reads
 * through ViewModelFactory, so initViews must run before viewModel is first accessed. The
 * composable renders the view model's state and sends user actions to accept. onViewCreated
 * collects the shared one-time events and turns OpenLink effects into navigation.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.v_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.login.ui.BaseLoginFragment
import app.login3.LoginEffect
import app.login3.LoginOneTimeEvent
import app.platform.PlatformId
import di.DaggerLoginScreenComponent
import di.LoginScreenDependencies
import factory.ViewModelFactory
import javax.inject.Provider
import kotlinx.coroutines.launch
import login.ui.LoginScreen
import navigation.findNavigator

class LoginFragment : BaseLoginFragment() {

  /**
   * Left unset until initViews; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var viewModelProvider: Provider<LoginViewModel>

  private val viewModel: LoginViewModel by viewModels {
    ViewModelFactory { viewModelProvider.get() }
  }

  private val route = "/login"

  override val entryPoint get() = route

  override fun initViews(savedInstanceState: Bundle?) {
    // The cast throws ClassCastException if the returned object is not LoginScreenDependencies.
    val dependencies = v_2.R0(v_2.a1(this), LoginScreenDependencies::class.java) as LoginScreenDependencies
    val loginComponent = DaggerLoginScreenComponent
      .factory()
      .create(dependencies, resources)

    viewModelProvider = loginComponent.viewModelProvider()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        // Each emitted state triggers recomposition of LoginScreen with the new value.
        val state by viewModel.state.collectAsState()

        LoginScreen(
          state = state,
          events = viewModel.sharedOneTimeEvents,
          onAction = viewModel::accept,
        )
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Collect one-time events while the view is at least started
    lifecycleScope.launch {
      // Tied to the view's lifecycle, so collection is cancelled whenever the view falls below
      // STARTED, restarted when it returns, and ended when the view is destroyed.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.sharedOneTimeEvents.collect(::handleEvent)
      }
    }
  }

  private fun handleEvent(event: LoginOneTimeEvent) {
    // Only OpenLink is acted on; every other event is ignored here.
    when (event) {
      is LoginEffect.OpenLink -> {
        // The current screen is identified by the same route that entryPoint returns.
        findNavigator(this)
          .openDeeplink(
            deeplink = event.deeplink,
            currentScreenId = PlatformId.AndroidId(entryPoint),
            closeCurrentScreen = event.closeCurrentScreen
          )
      }
      // Toasts are the screen's.
      else -> Unit
    }
  }
}
