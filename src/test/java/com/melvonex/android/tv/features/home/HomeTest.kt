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
