/*
 * Covers buying a subscription through AppHarness against the stub server: the package list from
 * the home menu's Subscribe item, the QR payment page opened from a package, and the direct
 * payment page reached from the account page. Both payment pages poll the server while unpaid;
 * tests let polls run, assert the page stays, then call server.markPaid or server.expirePayLinks
 * to change what the next poll gets and check how the UI reacts. All tests run at a fixed
 * 960x540dp landscape television configuration.
 */
package com.melvonex.android.tv.features.subscription

import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.features.paysubscription.PaySubscriptionFragment
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class SubscriptionTest {
    private val harness = AppHarness()
    /**
     * A getter, so each use reads the harness's server at that moment rather than one captured
     * when the test was built.
     */
    private val server get() = harness.server

    @After
    fun tearDown() = harness.close()

    private fun texts() = harness.visibleTexts()

    /**
     * Resource texts come from the app, so assertions follow its own strings.
     */
    private fun string(id: Int) = harness.app.getString(id)

    /** The home menu's Subscribe item: the packages on sale. */
    private fun openPackages() {
        harness.openMenuItem("Subscribe")
        // The package list counts as loaded once one of its package names shows.
        assertTrue(harness.settleUntil { harness.current is FragmentWithParamsPlaceholderActivity && "3 months" in texts() })
    }

    /** The account page's subscription row: the direct payment page. */
    private fun openDirectPay() {
        harness.openMenuItem("Account")
        // The account page must show the unsubscribed state before its subscription row leads to
        // direct payment.
        assertTrue(harness.settleUntil { harness.current is AuthenticationActivity && "No active subscription" in texts() })
        assertTrue(harness.click(string(R.string.subscription)))
        assertTrue(harness.settleUntil { "Pay for your subscription" in texts() })
    }

    @Test
    fun packageListShowsTheServersPackagesWithPricesAndTax() {
        harness.launch()
        assertTrue(harness.settleUntil { harness.current is TvMenuActivity && "Subscribe" in texts() })
        openPackages()
        // One package-list request per opening.
        assertEquals(1, server.requestCount("accounting/payment/packagelist"))
        val shown = texts()
        // A discounted package shows its old price beside the price to pay and the discount.
        assertTrue(shown.toString(), shown.containsAll(listOf("1 month", "9 $", "3 months", "27 $", "24 $", "11%", "12 months", "108 $", "89 $")))
        assertTrue(shown.toString(), shown.containsAll(listOf(string(R.string.all_get_subscription), string(R.string.buy_subscription_tax_note))))
    }

    @Test
    fun payingStaysPendingWhileUnpaidAndCompletesOnceThePaymentIsSet() {
        harness.signInAs("Alex")
        openPackages()
        assertTrue(harness.click("3 months"))
        // purchase_step_first marks the payment page.
        assertTrue(harness.settleUntil { string(R.string.purchase_step_first) in texts() })
        val pay = harness.current as FragmentWithParamsPlaceholderActivity
        // The payment page is a PaySubscriptionFragment in the same placeholder activity type as
        // the package list.
        assertTrue(pay.supportFragmentManager.fragments.any { it is PaySubscriptionFragment })
        // The page shows the chosen package with the price to pay, 24 $, not its old price.
        assertTrue(texts().toString(), texts().containsAll(listOf("3 months", "24 $", string(R.string.purchase_step_second))))

        // Unpaid, the page keeps asking and stays open.
        assertTrue(harness.settleUntil { server.requestCount("accounting/payment/pay_qrcode") >= 1 })
        // A further 1.5 s lets more polls run; the page must still be the same, unfinished
        // activity.
        harness.settle(1500)
        assertTrue(harness.current === pay && !pay.isFinishing)

        server.markPaid()
        // The next poll sees the account subscribed: the pay page and the package list close.
        assertTrue(harness.settleUntil(20_000) { harness.current is TvMenuActivity })
        // At least two polls: one that found it unpaid before markPaid and one that saw it paid.
        assertTrue(server.requestCount("accounting/payment/pay_qrcode") >= 2)
    }

    @Test
    fun directPayShowsTheWaysAndActionsAndEndsOncePaid() {
        harness.signInAs("Alex")
        openDirectPay()
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Pay with your phone", "Scan the QR code with your phone's camera",
            "Pay on the website", "Send the payment link by SMS")))
        // The payment code comes from the server, so only its prefix is checked.
        assertTrue(shown.any { it.startsWith("Enter the payment code pay-") })

        assertTrue(harness.click("Send the payment link by SMS"))
        // The SMS action reports through a toast naming the number it sent to.
        assertTrue(harness.settleUntil { ShadowToast.getTextOfLatestToast() == "The payment address was sent to 09121234567" })

        // Unpaid, the checks go on and the page stays.
        assertTrue(harness.settleUntil { server.requestCount("accounting/payment/pay_check") >= 2 })
        assertTrue("Pay for your subscription" in texts())

        server.markPaid()
        // After markPaid the page shows the success text within 10 s.
        assertTrue(harness.settleUntil(10_000) { "Your subscription is active. Enjoy watching!" in texts() })
        assertTrue(harness.click(string(R.string.exit)))
        // Back on the account page, which now tells of the subscription.
        assertTrue(texts().toString(), harness.settleUntil { harness.current is AuthenticationActivity && "Subscribed" in texts() })
        // Neither the pay page nor its success text stays on screen.
        assertTrue(texts().toString(), texts().none { it == "Pay for your subscription" || it.startsWith("Your subscription is active") })
    }

    @Test
    fun anExpiredDirectPayLinkShowsItsErrorAndRetryGetsANewOne() {
        harness.signInAs("Alex")
        openDirectPay()
        // One link request on opening, so the retry below has to make the second.
        assertEquals(1, server.requestCount("accounting/payment/pay_qrcode"))

        server.expirePayLinks()
        // After the server expires its links, the page shows the expiry error within 10 s.
        assertTrue(harness.settleUntil(10_000) { string(R.string.direct_pay_link_expired) in texts() })
        assertTrue(harness.click(string(R.string.try_again)))
        // Exactly two link requests: the retry fetched one new link and the pay page shows again.
        assertTrue(harness.settleUntil { server.requestCount("accounting/payment/pay_qrcode") == 2 && "Pay for your subscription" in texts() })
    }
}
