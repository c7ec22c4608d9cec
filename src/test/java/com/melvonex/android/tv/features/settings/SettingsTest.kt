package com.melvonex.android.tv.features.settings

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.booleanPreferencesKey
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

    /** Moves the focus up or down to what shows [title], as the remote does, and presses it. */
    private fun select(title: String): Boolean {
        for (direction in listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP)) {
            repeat(15) {
                if (title in harness.focusedTexts()) {
                    harness.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
                    return true
                }
                harness.pressKey(direction)
            }
        }
        return false
    }

    /** Opens settings from the settings row at the end of the home drawer. */
    private fun openSettings() {
        harness.launch()
        assertTrue(harness.settleUntil { harness.current is TvMenuActivity && "Sign in" in texts() })
        assertTrue(select("Settings"))
        assertTrue(harness.settleUntil { harness.current is SettingsActivity })
    }

    @Test
    fun aboutShowsTheServersText() {
        openSettings()
        assertTrue(harness.settleUntil { texts().any { "Stand-in TV, version 2.6.0." in it } })
        assertEquals(1, harness.server.requestCount("en/v1/app/app/about"))
    }

    @Test
    fun choosingAnotherLanguageAndConfirmingChangesTheLocale() {
        openSettings()
        assertTrue(select("Change language"))
        // The languages of the server's account menu.
        assertTrue(harness.settleUntil { texts().containsAll(listOf("English", "Farsi")) })
        assertTrue(harness.click("Farsi"))
        assertTrue(harness.settleUntil { "The app will switch to the selected language. Continue?" in texts() })
        assertTrue(harness.click("Yes"))

        assertTrue(harness.settleUntil { "تغییر زبان" in texts() })
        assertEquals("fa", AppCompatDelegate.getApplicationLocales()[0]?.language)
        assertTrue(harness.current is SettingsActivity)
    }
}
