/*
 * Renders the login form purely from LoginState and turns every tap and keystroke into a
 * LoginEvent for the caller; the screen itself keeps only its toast host and focus manager. Field
 * text, error strings, password visibility and the loading flag all come from the state, so
 * nothing changes on screen until the caller sends back a new state. One-time effects are
 * collected from a separate flow, and only error toasts are shown, on the host shared with the
 * Scaffold.
 */
package login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.dialog.ToastBarDuration
import app.dialog.ToastBarPosition
import app.dialog.rememberToastBarHostState
import app.login3.LoginEffect
import app.login3.LoginEvent
import app.login3.LoginState
import app.mask.InputMask
import app.textfield.InputState
import app.textfield.InputStyle
import app.textfield.TextField
import app.textfield.TextFieldWithEndIcon
import app.theme.AppTheme
import app.theme.DesignTokens
import app.ui.button.Button
import app.ui.kit.Text
import app.ui.kit.VerticalSpace
import app.ui.theme.LocalButtonStyles
import app.ui.theme.LocalInputStyles
import app.ui.theme.LocalToastBarStyles
import kotlinx.coroutines.flow.Flow
import ru.valtenia.R
import scaffold.Scaffold

/**
 * Текст ошибки под полем ввода.
 */
@Composable
fun ErrorText(text: String, modifier: Modifier) {
    // Both fields pass start alignment with 8dp start and 6dp top padding here, so the caller
    // decides placement while the type style and error colour stay fixed.
    Text(text, DesignTokens.typography.caption, modifier, DesignTokens.colors.textError.color())
}

/**
 * Экран логина (MVI).
 *
 * View только рендерит [LoginState] и проксирует события через [onAction].
 * События тостов приходят через [events].
 */
@Composable
fun LoginScreen(
    state: LoginState,
    events: Flow<LoginEffect>,
    onAction: (LoginEvent) -> Unit,
) {
    // One host is shared: the effect collector shows toasts on it and the Scaffold is given the
    // same object.
    val toastBarHostState = rememberToastBarHostState()
    val palette = DesignTokens.colors
    // Read during composition because a composition local cannot be read inside the collecting
    // coroutine; every error toast then uses this error style.
    val toastBarStyle = LocalToastBarStyles.current.error()
    // Captured here for the same reason, so the button click lambdas, which are not composable,
    // can still clear focus.
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so collection starts once when the screen enters composition and does not
    // restart if a different events flow is passed later. The toast style captured here stays the
    // one from the first composition.
    LaunchedEffect(Unit) {
        // Effects are handled one at a time inside collect, in the order they are emitted; leaving
        // composition cancels the effect and stops collection.
        events.collect { event ->
            when (event) {
                is LoginEffect.ShowErrorToast -> toastBarHostState.showToast(
                    event.message,
                    toastBarStyle,
                    null,
                    null,
                    ToastBarDuration.Short,
                    ToastBarPosition.Top,
                )
                // Остальные эффекты здесь не обрабатываются.
                else -> Unit
            }
        }
    }

    AppTheme(false) {
        Scaffold(
            toastBarHostState = toastBarHostState,
            backgroundColor = palette.shimmer_background,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(painter = painterResource(R.drawable.logo), contentDescription = "")
                VerticalSpace(40.dp)

                // stringResource follows the current configuration, so the hints change with the
                // app's language.
                val emailHint = stringResource(R.string.login_email_hint)
                val emailStyle = LocalInputStyles.current.standard()
                // Each change callback is wrapped in remember keyed on onAction, so the field gets
                // the same lambda across recompositions and a new one only when the caller passes
                // a different onAction.
                val email = state.login
                // An empty error string means the field is valid. Any other value switches the
                // field to InputState.Error and shows the text below it.
                TextField(
                    email.value,
                    emailStyle,
                    remember(onAction) { { onAction(LoginEvent.LoginChanged(it)) } },
                    hint = emailHint,
                    state = if (email.error.isNotEmpty()) InputState.Error else InputState.Normal,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )
                // The same non-empty test sets the field's error state above, so the field's error
                // look and the text below always appear together.
                if (email.error.isNotEmpty()) {
                    // Start alignment overrides the column's centred alignment so the error lines
                    // up with the field's left edge.
                    ErrorText(email.error, Modifier.align(Alignment.Start).padding(start = 8.dp, top = 6.dp))
                }
                VerticalSpace(24.dp)

                // Tapping the end icon only sends HidePasswordIconClicked; the mask and icon
                // change only when the caller returns a state with showPassword flipped.
                val password = state.password
                val passwordHint = stringResource(R.string.login_password_hint)
                // Иконка показывает действие, обратное текущему режиму видимости пароля.
                val passwordIcon = if (password.showPassword) {
                    // Example: showPassword = true picks icInvisible24 here and InputMask.None for
                    // the field; false picks icVisible24 and InputMask.Password.
                    DesignTokens.icons.icInvisible24
                } else {
                    DesignTokens.icons.icVisible24
                }
                // Starts from the same standard style as the email field and changes only the end
                // icon colour, to the secondary icon colour.
                val passwordStyle = LocalInputStyles.current.standard().copy(
                    iconEndColor = InputStyle.StateColors(DesignTokens.colors.iconSecondary),
                )
                // The mask hides the typed characters unless the user has toggled visibility.
                // Visibility lives in state, so it survives recomposition.
                TextFieldWithEndIcon(
                    password.value,
                    passwordStyle,
                    remember(onAction) { { onAction(LoginEvent.PasswordChanged(it)) } },
                    hint = passwordHint,
                    state = if (password.error.isNotEmpty()) InputState.Error else InputState.Normal,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    mask = if (password.showPassword) InputMask.None else InputMask.Password,
                    endIcon = passwordIcon,
                    onEndIconClick = remember(onAction) { { onAction(LoginEvent.HidePasswordIconClicked) } },
                )
                if (password.error.isNotEmpty()) {
                    ErrorText(password.error, Modifier.align(Alignment.Start).padding(start = 8.dp, top = 6.dp))
                }
                VerticalSpace(40.dp)

                val applyModifier = Modifier.fillMaxWidth()
                // Login uses the primary style and forgot-password the secondary one; both stretch
                // to full width.
                val applyStyle = LocalButtonStyles.current.primary()
                val applyText = stringResource(R.string.login_apply_button_text)
                // The button is disabled while loading, so repeated taps cannot send duplicate
                // LoginButtonClicked events during a request.
                Button(
                    applyText,
                    {
                        // Focus is cleared before the event is sent, so the field loses focus and
                        // the keyboard is dismissed before login starts.
                        focusManager.clearFocus()
                        onAction(LoginEvent.LoginButtonClicked)
                    },
                    applyStyle,
                    applyModifier,
                    isLoading = state.showLoading,
                    enabled = !state.showLoading,
                )
                VerticalSpace(12.dp)

                val forgotModifier = Modifier.fillMaxWidth()
                val forgotStyle = LocalButtonStyles.current.secondary()
                // Passes no isLoading or enabled value, so this button takes the Button's defaults
                // and does not follow showLoading while login is running.
                Button(
                    stringResource(R.string.login_forgot_button_text),
                    {
                        focusManager.clearFocus()
                        onAction(LoginEvent.ForgotPasswordClicked)
                    },
                    forgotStyle,
                    forgotModifier,
                )
            }
        }
    }
}
