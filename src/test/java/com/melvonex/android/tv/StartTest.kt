/*
 * Robolectric tests of how the app starts: a harness launch must show the splash, then reach the
 * home menu once the server has been asked for the config and the menu. When the server is down,
 * the config error group must show on the main activity, and its retry button must carry the start
 * on to the home once the server is back.
 */
package com.melvonex.android.tv

import android.view.View
import com.melvonex.android.tv.config.TvApp
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new test-class instance per test, so each test gets its own harness, and
     * tearDown closes it.
     */
    private val harness = AppHarness()

    @After
    fun tearDown() = harness.close()

    @Test
    fun launcherIntentStartsTheAppOnTheSplash() {
        assertTrue(harness.app is TvApp)
        val main = harness.launch() as MainActivity
        val splash = main.splashFragment!!
        assertTrue(splash.requireView().isShown)
    }

    @Test
    fun homeOpensAfterTheConfigAndTheMenu() {
        harness.launch()
        assertTrue(
            "current ${harness.current}, requests ${harness.server.requests()}",
            harness.settleUntil { harness.current is TvMenuActivity },
        )
        assertTrue(harness.server.requestCount("app/config/config") >= 1)
        assertTrue(harness.server.requestCount("menu/menu/androidtv") >= 1)
    }

    @Test
    fun failedConfigShowsRetryAndRetryGoesOn() {
        harness.server.setDown(true)
        val main = harness.launch()
        // A lambda rather than a value, so the view is looked up afresh on each poll.
        val group = { main.findViewById<View>(R.id.config_error_group)!! }
        assertTrue(harness.settleUntil { group().visibility == View.VISIBLE })
        assertTrue(harness.current is MainActivity)
        harness.server.setDown(false)
        // View.performClick returns true only when a click listener is set, so this also checks
        // that the retry button has one.
        assertEquals(true, main.findViewById<View>(R.id.config_load_failure_retry_btn)!!.performClick())
        assertTrue(harness.settleUntil { harness.current is TvMenuActivity })
    }
}
