/*
 * Exercises the settings screen through AppHarness: each test launches the app, waits for home to
 * show its Sign in entry, then reaches SettingsActivity either by selecting the drawer row or by
 * starting that row's intent directly. Tests check visible texts, request counts on the stub
 * server, the app-wide locale from AppCompatDelegate and the feature-flag DataStore. The
 * developer-options test runs a second BackendServer as the custom endpoint, and its finally block
 * stops that server and clears the flag it set, because the flag store outlives the test's app.
 */
package com.melvonex.android.tv.features.settings

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.shared.features.flags.dataStoreFor
import com.melvonex.stub.BackendServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val harness = AppHarness()

    @After
    fun tearDown() = harness.close()

    private fun texts() = harness.visibleTexts()

    /**
     * Opens settings from home: from the settings row at the end of the home drawer, or (quicker)
     * through the intent that the row starts.
     */
    private fun openSettings(fromDrawer: Boolean = false) {
        val home = harness.launch().let {
            assertTrue(harness.settleUntil { harness.current is TvMenuActivity && "Sign in" in texts() })
            // The intent below is built from the activity current once home settles, not from the
            // value launch returns.
            harness.current!!
        }
        // Drawer mode checks the row users pick; the default reaches the same screen in fewer
        // steps.
        if (fromDrawer) assertTrue(harness.select("Settings")) else harness.start(SettingsActivity.createIntent(home))
        assertTrue(harness.settleUntil { harness.current is SettingsActivity })
    }

    @Test
    fun aboutShowsTheServersText() {
        openSettings(fromDrawer = true)
        assertTrue(harness.settleUntil { texts().any { "Stand-in TV, version 2.6.0." in it } })
        // One request for the about text per opening of settings.
        assertEquals(1, harness.server.requestCount("en/v1/app/app/about"))
    }

    @Test
    fun choosingAnotherLanguageAndConfirmingChangesTheLocale() {
        openSettings()
        assertTrue(harness.select("Change language"))
        // The languages of the server's account menu.
        assertTrue(harness.settleUntil { texts().containsAll(listOf("English", "Farsi")) })
        assertTrue(harness.click("Farsi"))
        assertTrue(harness.settleUntil { "The app will switch to the selected language. Continue?" in texts() })
        assertTrue(harness.click("Yes"))

        // Success shows as a label of the screen rendered in Farsi, and the app-wide locale's
        // language is then fa.
        assertTrue(harness.settleUntil { "تغییر زبان" in texts() })
        assertEquals("fa", AppCompatDelegate.getApplicationLocales()[0]?.language)
        // The change leaves the user on settings.
        assertTrue(harness.current is SettingsActivity)
    }

    @Test
    fun developerOptionsSwitchTheEndpointReadItsConfigFlipAFlagAndRestart() {
        // A second server serves as the custom endpoint, so its own request counts show which
        // calls went there after the switch.
        val custom = BackendServer()
        custom.start()
        try {
            openSettings()
            assertTrue(harness.select("Endpoint"))
            assertTrue(harness.click("Custom"))
            assertTrue(harness.enterText(custom.baseUrl))
            assertTrue(harness.click("Set Custom URL"))
            // The custom URL shown in settings confirms the switch.
            assertTrue(harness.settleUntil { custom.baseUrl in texts() })

            // Debug update is reached by moving focus up with DPAD_UP.
            assertTrue(harness.select("Debug update", KeyEvent.KEYCODE_DPAD_UP))
            assertTrue(harness.click("Call Config API"))
            assertTrue(harness.settleUntil { "Successful config load" in texts() })
            assertTrue(texts().toString(), texts().any { "{\"type\":\"none\"" in it })
            // Exactly one config request reached the custom server, so the call used the new
            // endpoint.
            assertEquals(1, custom.requestCount("en/v1/app/config/config"))
            assertTrue(harness.click("Close"))
            // The config the app stored at its start.
            assertTrue(harness.click("View last received Config"))
            assertTrue(texts().toString(), texts().any { "config_app_config = AppConfig(update=Unavailable" in it })
            assertTrue(harness.click("Close"))
            harness.pressKey(KeyEvent.KEYCODE_BACK)

            assertTrue(harness.select("Debug feature flags", KeyEvent.KEYCODE_DPAD_UP))
            assertTrue(harness.click("HEADER_SLIDER"))
            val headerSlider = booleanPreferencesKey("HEADER_SLIDER")
            // The stored value is polled until it reads true, since the click writes it to
            // DataStore asynchronously.
            assertTrue(harness.settleUntil { runBlocking { harness.app.dataStoreFor().data.first()[headerSlider] } == true })

            assertTrue(harness.click("Restart app"))
            // The restart goes outside the app, so it is taken from the intents started elsewhere,
            // and only one may be there.
            val restart = harness.startedElsewhere.single()
            assertEquals("com.jakewharton.processphoenix.PhoenixActivity", restart.component?.className)
        } finally {
            custom.stop()
            // The flags' store is one for the whole JVM (its delegate outlives this test's app), so
            // the flag is cleared for the tests that follow.
            runBlocking { harness.app.dataStoreFor().edit { it.remove(booleanPreferencesKey("HEADER_SLIDER")) } }
        }
    }
}
