/*
 * Tests the update prompt, which the stub server brings up at launch by offering an optional,
 * forced or APK update to version 2.7.0. Actions that leave the app, opening the store page or the
 * package installer, are not run but recorded in harness.startedElsewhere, so tests assert on
 * those intents. The forced case feeds the store's result back through Robolectric's shadow, and
 * the APK case reads the downloaded file from the external cache to check it holds what the server
 * sent.
 */
package com.melvonex.android.tv.features.update

import android.app.Activity
import android.content.Intent
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.MainActivity
import java.io.File
import java.util.zip.ZipInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val harness = AppHarness()

    @After
    fun tearDown() = harness.close()

    private fun texts() = harness.visibleTexts()

    @Test
    fun optionalUpdateCanBeSkipped() {
        // The offer is set before launch, since the prompt comes at start.
        harness.server.offerOptionalUpdate()
        harness.launch()
        assertTrue(harness.settleUntil { "Update to 2.7.0" in texts() })
        assertTrue(texts().toString(), "Faster start and a new player." in texts())
        assertTrue(harness.click("Cancel"))
        assertTrue(harness.settleUntil { harness.current is TvMenuActivity })
        // Skipping starts nothing outside the app.
        assertTrue(harness.startedElsewhere.toString(), harness.startedElsewhere.isEmpty())
    }

    @Test
    fun forcedUpdateBlocksUntilTaken() {
        harness.server.offerForcedUpdate()
        val main = harness.launch()
        assertTrue(harness.settleUntil { "Update to 2.7.0" in texts() })
        // The forced prompt has no Cancel, so it cannot be dismissed.
        assertFalse(texts().toString(), "Cancel" in texts())
        harness.settle(3000)
        // After 3 s the app is still on its start screen, not home.
        assertTrue(harness.current is MainActivity)

        assertTrue(harness.click("Update to 2.7.0"))
        // The update button starts exactly one outside intent.
        val opened = harness.startedElsewhere.single()
        // The update's page, which the TV's store app opens.
        assertEquals(harness.server.baseUrl + "store/2.7.0", opened.dataString)
        // Back from the store, the app goes on.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, null)
        assertTrue(harness.settleUntil { harness.current is TvMenuActivity })
    }

    @Test
    fun downloadedApkReachesTheInstallPrompt() {
        harness.server.offerApkUpdate()
        // The APK download fails at first, so the retry path is exercised.
        harness.server.setFailing("update/app-2.7.0.apk")
        // The user has let the app install packages.
        shadowOf(harness.app.packageManager).setCanRequestPackageInstalls(true)
        harness.launch()
        assertTrue(harness.settleUntil { "Update to 2.7.0" in texts() })
        assertTrue(harness.click("Update to 2.7.0"))
        // The first download fails; trying again fetches the file.
        assertTrue(harness.settleUntil(30_000) { "Try again" in texts() })
        // Clearing the failure lets the retry succeed.
        harness.server.setFailing(null)
        assertTrue(harness.click("Try again"))
        assertTrue(harness.settleUntil(30_000) { "Install" in texts() })

        assertTrue(harness.click("Install"))
        val install = harness.startedElsewhere.single()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer is handed, through the app's FileProvider, the APK the server sent.
        assertEquals("content://com.melvonex.android.tv.provider/external_cache/update/app-2.7.0.apk", install.data.toString())
        val apk = File(harness.app.externalCacheDir, "update/app-2.7.0.apk")
        val manifest = ZipInputStream(apk.inputStream()).use { zip ->
            zip.nextEntry
            zip.readBytes().decodeToString()
        }
        // The APK is read as a zip; its first entry's bytes must be the text the server put in it.
        assertEquals("version 2.7.0", manifest)
    }
}
