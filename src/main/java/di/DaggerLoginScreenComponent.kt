/*
 * Assembles the login screen's view model by hand from the app's dependencies and the screen's
 * resources. Each get on the provider builds a fresh chain: error messages, then the validation
 * and login interactors, then the actor, then a store named "Login" that starts from the default
 * state, wrapped by the view model. The factory makes a new component on every call.
 */
package di

import android.content.res.Resources
import app.auth.api.FeatureProvider
import app.login.LoginViewModel
import app.login.domain.LoginInteractorImpl
import app.login.domain.ValidationInteractorImpl
import app.login2.LoginErrorMessages
import app.login3.LoginState
import app.toggles.ProviderFactory
import javax.inject.Provider
import login.mvi.ActionMapper
import login.mvi.ConfigureStore
import login.mvi.LoginActor
import login.mvi.LoginReducer
import login.mvi.LoginStore
import mvi.MviDependencies

/**
 * The login screen's component, written by hand in the shape Dagger generates: built per screen from the app's
 * [LoginScreenDependencies] and the screen's resources; each view model it provides gets its own store.
 */
class DaggerLoginScreenComponent private constructor(
    private val dependencies: LoginScreenDependencies,
    private val resources: Resources,
) {
    private val viewModelProvider: Provider<LoginViewModel> = Provider {
        // The messages come first because both interactors take them; the cast throws
        // ClassCastException if the provider gives another type.
        val messages = ProviderFactory(Provider { resources }, 3).get() as LoginErrorMessages
        val interactor = LoginInteractorImpl(
            dependencies.authService(), ValidationInteractorImpl(messages), dependencies.dispatchersFactory(),
            dependencies.restoreIdSource(), dependencies.pageStore(), messages, dependencies.deepLinkFactory(),
        )
        val actor = FeatureProvider(Provider { interactor }, 6).get() as LoginActor
        val configure = ConfigureStore(actor, ActionMapper(), LoginReducer())
        LoginViewModel(MviDependencies(LoginStore("Login", LoginState.DEFAULT, configure)))
    }

    fun viewModelProvider(): Provider<LoginViewModel> = viewModelProvider

    class Factory {
        fun create(dependencies: LoginScreenDependencies, resources: Resources) =
            DaggerLoginScreenComponent(dependencies, resources)
    }

    companion object {
        /**
         * Lets Java callers write DaggerLoginScreenComponent.factory() without naming the
         * companion.
         */
        @JvmStatic
        fun factory() = Factory()
    }
}
