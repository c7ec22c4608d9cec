/*
 * Robolectric tests of sign-in, profile choice, the account page and sign-out, run on a TV-sized
 * landscape configuration. Each test drives the screens through the harness and checks both the
 * shown texts and how many times the harness's server was asked for a path, matched by substring.
 * The account manager's isLoggedIn flag and its stored tokens show whether the sign-in state was
 * kept. Server switches such as confirmLogin and setLoginLinkValidity are set just before the step
 * whose result they decide.
 */
package com.melvonex.android.tv.features.account

import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.features.profileselection.ProfileSelectionActivity
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class AccountTest {
    private val harness = AppHarness()
    /**
     * A getter, so each use reads the server from the harness.
     */
    private val server get() = harness.server

    @After
    fun tearDown() = harness.close()

    private fun texts() = harness.visibleTexts()

    @Test
    fun verifyCodeConfirmedOnTheServerStoresTheAccountAndOpensProfileSelection() {
        harness.openLogin()
        // The stand-in's code is shown digit by digit; unconfirmed, the screen keeps polling.
        assertTrue(harness.settleUntil { "480001" in texts().joinToString("") })
        // After the screen has asked to verify this code, a further 1000 ms settle with the login
        // still unconfirmed must leave nobody signed in and the authentication screen on top.
        assertTrue(harness.settleUntil { server.requestCount("sync_account_verify/code/480001") > 0 })
        harness.settle(1000)
        assertFalse(FilimoAccountManager.isLoggedIn)
        assertTrue(harness.current is AuthenticationActivity)

        server.confirmLogin()
        // A longer 20_000 limit, since the screen only moves on after its polling sees the
        // confirmation.
        assertTrue(harness.settleUntil(20_000) { harness.current is ProfileSelectionActivity })
        assertTrue(FilimoAccountManager.isLoggedIn)
        assertTrue(FilimoAccountManager.account.accountJwt.startsWith("account-"))
        assertTrue(harness.settleUntil { texts().containsAll(listOf("Alex", "Kids", "Who is watching?")) })
        // Exactly one profile-list request on the way to profile selection.
        assertEquals(1, server.requestCount("list_profile"))
    }

    @Test
    fun aNumberTheServerRefusesShowsTheWrongNumberError() {
        harness.openLogin()
        // This eleven-digit number is refused by the server, which the screen must answer with the
        // wrong-number toast.
        assertTrue(harness.enterText("12345678901"))
        // The keyboard's action key (Send) sends the number, as the button does.
        assertTrue(harness.imeAction())
        val message = harness.app.getString(R.string.wrong_phone_number_error_message)
        assertTrue(harness.settleUntil { ShadowToast.getTextOfLatestToast() == message })
        // A single step-one request shows that the keyboard action sent the number exactly once.
        assertEquals(1, server.requestCount("direct_login_step1"))
        // Still on the first screen, with nobody signed in.
        assertTrue("Send sign-in link" in texts())
        assertFalse(FilimoAccountManager.isLoggedIn)
    }

    @Test
    fun selectingAProfileReloadsTheHomeForIt() {
        harness.signIn()
        // Cleared so that the checks below see only the requests made by picking the profile.
        server.clearRequests()
        harness.pickProfile("Alex")
        val calls = server.requests()
        // The search for the menu and the tag 1 page starts at the profile sign-in request, so a
        // home load made before it cannot satisfy the checks.
        val signedIn = calls.indexOfFirst { "signin_profile" in it }
        assertTrue(calls.toString(), signedIn >= 0)
        assertTrue(calls.toString(), calls.drop(signedIn).any { "menu/menu/androidtv" in it })
        assertTrue(calls.toString(), calls.drop(signedIn).any { "tagid/1" in it })
        // The stored profile token must carry the prefix the server gives for this profile's
        // sign-in.
        assertTrue(FilimoAccountManager.account.profileJwt.startsWith("profile-1-"))
        assertTrue(harness.settleUntil { "The Lantern Keeper" in texts() })
    }

    @Test
    fun accountPageShowsTheUsernameAndTheSubscriptionState() {
        harness.signInAs("Alex")
        harness.openMenuItem("Account")
        assertTrue(harness.settleUntil { harness.current is AuthenticationActivity && "No active subscription" in texts() })
        assertTrue(texts().containsAll(listOf("Robin Viewer", "Sign out")))
        // Clicking the username opens the user's details page, which must list the email and the
        // phone number.
        assertTrue(harness.click("Robin Viewer"))
        assertTrue(harness.settleUntil { harness.current is FragmentWithParamsPlaceholderActivity })
        assertTrue(texts().toString(), texts().containsAll(listOf("viewer@example.test", "09121234567")))
    }

    @Test
    fun logoutClearsTheAccountAndTheMenuShowsSignInAgain() {
        harness.signInAs("Alex")
        harness.openMenuItem("Sign out")
        assertTrue(harness.settleUntil { harness.current is FragmentWithParamsPlaceholderActivity && "Yes" in texts() })
        assertTrue(harness.click("Yes"))
        // Both in one wait: back on the home, and exactly one sign-out request.
        assertTrue(harness.settleUntil { harness.current is TvMenuActivity && server.requestCount("Authenticate/signout") == 1 })
        // Back home the menu is the guest's again: opened with the left key, it offers "Sign in".
        harness.settle(2000)
        harness.openMenu()
        assertTrue(texts().toString(), harness.settleUntil { "Sign in" in texts() })
        assertFalse(FilimoAccountManager.isLoggedIn)
    }

    @Test
    fun anSmsLinkLeftUnusedRunsOutAndANewOneCanBeSent() {
        // A validity of 0 makes the sent link run out at once, and the 25_000 limit gives the
        // screen's polling time to notice it.
        server.setLoginLinkValidity(0)
        harness.openLogin()
        assertTrue(harness.enterText("09121234567"))
        assertTrue(harness.click("Send sign-in link"))
        // The screen checks the link's validity as it polls; once it has run out it says so.
        val expired = harness.app.getString(R.string.verify_code_validity_time_finished)
        assertTrue(harness.settleUntil(25_000) { expired in texts() })
        // Set back to 120 before asking again, so the next link does not run out the way the first
        // did.
        server.setLoginLinkValidity(120)
        assertTrue(harness.click("Get a new link"))
        // A second step-one request shows that Get a new link sent the number again; the expiry
        // text must then be gone.
        assertTrue(harness.settleUntil { server.requestCount("direct_login_step1") == 2 })
        assertFalse(expired in texts())
        assertTrue(harness.current is AuthenticationActivity)
        assertFalse(FilimoAccountManager.isLoggedIn)
    }
}
