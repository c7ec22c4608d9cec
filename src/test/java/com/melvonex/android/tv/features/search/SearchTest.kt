package com.melvonex.android.tv.features.search

import android.view.View
import android.widget.EditText
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.SearchActivity
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val harness = AppHarness()
    private val server = harness.server

    @After
    fun tearDown() = harness.close()

    private fun texts() = harness.visibleTexts()

    /** Home menu "Search". */
    private fun openSearch(): SearchActivity {
        harness.launch()
        assertTrue(harness.settleUntil(40_000) { harness.current is TvMenuActivity && "The Lantern Keeper" in texts() })
        assertTrue(harness.click("Search"))
        assertTrue(harness.settleUntil { harness.current is SearchActivity })
        return harness.current as SearchActivity
    }

    /** Types into the search bar, as the on-screen keyboard does. */
    private fun type(activity: SearchActivity, text: String) {
        activity.findViewById<EditText>(androidx.leanback.R.id.lb_search_text_editor)!!.setText(text)
    }

    @Test
    fun searchForATitlesWordFindsItAndOpensItsDetails() {
        val search = openSearch()
        type(search, "lantern")
        assertTrue(harness.settleUntil { "The Lantern Keeper" in texts() })
        val shown = texts()
        assertFalse(shown.toString(), "The Far Lighthouse" in shown || "Paper Moons" in shown)
        assertTrue(server.requests().any { it.endsWith("search/devicetype/androidtv?text=lantern") })
        assertTrue(harness.click("The Lantern Keeper"))
        assertTrue(harness.settleUntil { harness.current is VideoDetailsActivity })
        assertEquals("mv101", harness.current!!.intent.getStringExtra("arg_main_video_uid"))
    }

    @Test
    fun searchWithoutMatchesShowsTheEmptyState() {
        val search = openSearch()
        type(search, "zebra")
        assertTrue(harness.settleUntil { server.requestCount("text=zebra") > 0 })
        assertTrue(harness.settleUntil { "Nothing was found" in texts() })
        assertFalse(texts().any { it.startsWith("Results for") })
    }
}
