/*
 * Opens the login screen from the played Dart side and drives its Compose UI through an empty
 * compose rule, since the activity is built by Robolectric rather than by the rule. Sign-in runs
 * against the test backend. The login channel is recorded and answered from two replies, which a
 * test may change before signing in. The navigation channel shows where a success leads. The field
 * list relies on order: the first editable node is the email, the second the password.
 */
package ru.valtenia

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.login.LoginFragment
import flutter2.FlutterPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.record
import ru.valtenia.TestHost.waitUntil
import ru.valtenia.navigation.NavigationActivity

/** The login screen, opened from Flutter by its link, against the backend stand-in and a played Dart side. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : BackendTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val toFlutter = record("valtenia_navigation_intent_channel")
    /**
     * Read at reply time, so a test may replace either reply before signing in to make that step
     * fail.
     */
    private var clearUserReply = """{"type":"clear_user","isSuccess":true}"""
    private var initUserReply = """{"type":"init_user","userType":"dealer","error":null}"""
    private val toLoginChannel = record("valtenia_login_channel") {
        if (it!!.contains("clear_user")) clearUserReply else initUserReply
    }
    private lateinit var activity: NavigationActivity
    private val fragments get() = activity.supportFragmentManager.fragments

    private val fields get() = rule.onAllNodes(hasSetTextAction())
    private val signIn = hasClickAction() and hasText("Sign in")

    @Before
    fun openLoginFromFlutter() {
        activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        waitUntil { fragments.lastOrNull() is FlutterPageFragment }
        dart.send("valtenia_navigation_intent_channel", """{"type":"flutter_intent","deeplink":"ru.valtenia://1/login/show","requestId":null,"clearStack":false}""")
        waitUntil { fragments.lastOrNull() is LoginFragment }
        // Cleared so the tests see only what sign-in sends, not the messages from opening login.
        toFlutter.clear()
    }

    private fun signIn(login: String, pass: String) {
        fields[0].performTextInput(login)
        fields[1].performTextInput(pass)
        rule.onNode(signIn).performClick()
    }

    /**
     * Counts the login posts the backend received; tests compare the count before and after to
     * show that no request was sent.
     */
    private fun logins() = backend.requests().count { it.startsWith("POST /login") }

    /** Waits (letting the backend and the Dart side answer) until [text] shows. */
    private fun awaitText(text: String) = waitUntil { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun goodCredentialsOpenTheHomeLinkAndCloseLogin() {
        signIn("user@valtenia.example", "secret-1")
        waitUntil { toFlutter.isNotEmpty() && fragments.none { it is LoginFragment } }
        assertEquals("""{"deeplink":"ru.valtenia://1/dashboard/show"}""", toFlutter.single())
        // Flutter is told to clear the previous user before it is told to init the new one.
        assertEquals(listOf("""{"type":"clear_user"}""", """{"type":"init_user"}"""), toLoginChannel)
    }

    @Test
    fun wrongPasswordShowsTheErrorToastAndEnablesTheButtonAgain() {
        signIn("user@valtenia.example", "wrong")
        awaitText("Not signed in: check your email and password")
        rule.onNode(signIn).assertIsEnabled()
        assertTrue(fragments.last() is LoginFragment)
    }

    @Test
    fun invalidEmailShowsTheFieldErrorWhichClearsOnEdit() {
        val before = logins()
        // Both fields fail locally, so no login request leaves the app, as the count check at the
        // end shows.
        signIn("not-an-email", "")
        awaitText("Enter a valid email")
        rule.onNodeWithText("Enter your password").assertExists()
        rule.onNode(signIn).assertIsEnabled()
        // Editing the email clears only its own error; the password error stays.
        fields[0].performTextInput("@valtenia.example")
        rule.onNodeWithText("Enter a valid email").assertDoesNotExist()
        rule.onNodeWithText("Enter your password").assertExists()
        assertEquals(before, logins())
    }

    @Test
    fun eyeIconTogglesThePassword() {
        fields[1].performTextInput("secret-1")
        fun shown() = fields[1].fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        // The eye icon is the only clickable node left once the text fields, the sign-in button
        // and the forgot link are excluded.
        val eye = hasClickAction() and !hasSetTextAction() and !signIn and !hasText("Forgot password?")
        // One bullet per character, and secret-1 has 8.
        assertEquals("\u2022".repeat(8), shown())
        rule.onNode(eye).performClick()
        assertEquals("secret-1", shown())
        rule.onNode(eye).performClick()
        assertEquals("\u2022".repeat(8), shown())
    }

    @Test
    fun forgotOpensTheRecoveryScreenOverLogin() {
        rule.onNodeWithText("Forgot password?").performClick()
        waitUntil { fragments.lastOrNull() is FlutterPageFragment }
        assertEquals("ru.valtenia://1/recovery/show", fragments.last().requireArguments().getString("deeplink_key"))
        // The recovery page is pushed over login, not in place of it.
        assertTrue(fragments[fragments.size - 2] is LoginFragment)
    }

    @Test
    fun flutterClearUserFailureShowsItsToastWithoutAskingTheBackend() {
        clearUserReply = """{"type":"clear_user","isSuccess":false}"""
        val before = logins()
        signIn("user@valtenia.example", "secret-1")
        // A failed clear_user stops sign-in before the backend is called, so the login count does
        // not change.
        awaitText("Could not sign out the previous user")
        assertEquals(before, logins())
    }

    @Test
    fun flutterInitUserErrorShowsItsMessageAndKeepsLogin() {
        initUserReply = """{"type":"init_user","userType":null,"error":"No user profile"}"""
        signIn("user@valtenia.example", "secret-1")
        awaitText("No user profile")
        assertTrue(fragments.last() is LoginFragment)
    }
}
