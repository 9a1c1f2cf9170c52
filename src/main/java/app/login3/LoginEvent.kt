package app.login3

public sealed interface LoginEvent {

    public data class OnLoginChanged(
        public val value: String
    ) : LoginEvent {

    }

    public data class OnPasswordChanged(
        public val value: String
    ) : LoginEvent {

    }

    public data object OnLoginButtonClicked : LoginEvent

    public data object OnForgotPasswordClicked : LoginEvent

    /**
     * Carries no target state, so the new visibility must come from current state.
     */
    public data object OnHidePasswordIconClicked : LoginEvent
}
