package com.melvonex.android.tv.features.home

import android.view.KeyEvent
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val harness = AppHarness()

    @After
    fun tearDown() = harness.close()

    private fun openHome() {
        harness.launch()
        val shown = harness.settleUntil(30_000) { "The Lantern Keeper" in harness.visibleTexts() }
        assertTrue("${harness.current} ${harness.visibleTexts()}", shown)
    }

    @Test
    fun homeShowsTheServersMenuRowsAndTitles() {
        openHome()
        val texts = harness.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Movies", "Series", "Sign in", "New releases")))
        assertTrue(harness.server.requestCount("list/devicetype/androidtv/tagid/1") >= 1)
    }

    @Test
    fun titleCardOpensItsDetails() {
        openHome()
        assertTrue(harness.click("The Lantern Keeper"))
        val details = harness.current as VideoDetailsActivity
        assertEquals("mv101", details.intent.getStringExtra("arg_main_video_uid"))
    }

    @Test
    fun aFailedPageShowsRetryAndRetryLoadsIt() {
        harness.server.setFailing("tagid/1?page=2")
        openHome()
        // Into the rows, then down to the card that stands for the failed second page.
        harness.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
        repeat(3) { if ("Try again" !in harness.focusedTexts()) harness.pressKey(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("Try again"), harness.focusedTexts())
        assertTrue("Picks" !in harness.visibleTexts())

        harness.server.setFailing(null)
        assertTrue(harness.click("Try again"))
        // The card goes while the page loads, and the focus with it, up to a loaded row; the page's
        // rows then follow the loaded ones, down to its live channels.
        val reached = harness.settleUntil(30_000) {
            if ("Meridian News" !in harness.visibleTexts()) harness.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            harness.visibleTexts().containsAll(listOf("Live channels", "Meridian News"))
        }
        assertTrue("${harness.visibleTexts()} ${harness.server.requests()}", reached)
        assertEquals(2, harness.server.requestCount("tagid/1?page=2"))
    }

    @Test
    fun aMenuThatFailedToLoadStopsLoadingAndRetryLoadsIt() {
        harness.server.setFailing("menu/menu/androidtv")
        harness.launch()
        // With no menu cached yet, the splash still goes on to the home, which stops loading.
        assertTrue(harness.settleUntil(30_000) { harness.current is TvMenuActivity })
        val viewModel = (harness.current as TvMenuActivity).mainViewModel
        assertTrue(harness.settleUntil { !viewModel.state.value.isLoading })

        harness.server.setFailing(null)
        viewModel.onRetryClicked()
        assertTrue(harness.settleUntil { harness.visibleTexts().containsAll(listOf("Movies", "Series")) })
    }

    @Test
    fun theMenuIsReadFromTheCacheWhenTheServerIsDown() {
        openHome()
        harness.current!!.finish()
        harness.settle()
        harness.server.setDown(true)
        harness.server.clearRequests()
        // The launcher start would stop at the splash's config retry, so the home is started as the splash does.
        harness.start(TvMenuActivity.createIntent(harness.app))
        assertTrue(harness.settleUntil(10_000) { harness.visibleTexts().containsAll(listOf("Movies", "Series", "Kids")) })
        assertTrue(harness.server.requestCount("menu/menu/androidtv") >= 1)
    }
}
