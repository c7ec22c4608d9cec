/*
 * Drives the search screen through AppHarness against its stub server: each test launches the app,
 * waits for the home menu to load, clicks Search and types a query straight into the leanback
 * search editor. Assertions pair what the screen shows with the requests the server logged, so
 * each test checks both the rendered result and the query the app sent. Screens change
 * asynchronously, so every step is followed by settleUntil on a condition rather than a fixed
 * wait, and tearDown closes each test's harness.
 */
package com.melvonex.android.tv.features.search

import android.view.KeyEvent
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
    /**
     * JUnit makes a new instance for each test method, so each test gets its own harness and
     * server request log.
     */
    private val harness = AppHarness()
    private val server = harness.server

    @After
    fun tearDown() = harness.close()

    private fun texts() = harness.visibleTexts()

    /** Home menu "Search". */
    private fun openSearch(): SearchActivity {
        harness.launch()
        // Home counts as loaded once a known title shows; this first wait gets a longer 40_000
        // limit than the later ones.
        assertTrue(harness.settleUntil(40_000) { harness.current is TvMenuActivity && "The Lantern Keeper" in texts() })
        assertTrue(harness.click("Search"))
        assertTrue(harness.settleUntil { harness.current is SearchActivity })
        return harness.current as SearchActivity
    }

    /** Types into the search bar, as the on-screen keyboard does. */
    private fun type(activity: SearchActivity, text: String) {
        // Setting the text triggers the search without a submit key, as the tests below rely on.
        activity.findViewById<EditText>(androidx.leanback.R.id.lb_search_text_editor)!!.setText(text)
    }

    @Test
    fun searchForATitlesWordFindsItAndOpensItsDetails() {
        val search = openSearch()
        type(search, "lantern")
        assertTrue(harness.settleUntil { "The Lantern Keeper" in texts() })
        val shown = texts()
        // The other titles must be absent, so the results are filtered by the query and not the
        // whole catalogue.
        assertFalse(shown.toString(), "The Far Lighthouse" in shown || "Paper Moons" in shown)
        // The typed word reaches the server as the text parameter of the search path.
        assertTrue(server.requests().any { it.endsWith("search/devicetype/androidtv?text=lantern") })
        assertTrue(harness.click("The Lantern Keeper"))
        assertTrue(harness.settleUntil { harness.current is VideoDetailsActivity })
        // The details screen gets the chosen result's uid as an intent extra.
        assertEquals("mv101", harness.current!!.intent.getStringExtra("arg_main_video_uid"))
    }

    @Test
    fun searchWithoutMatchesShowsTheEmptyState() {
        val search = openSearch()
        type(search, "zebra")
        // Waiting for the request first keeps the empty-state check from passing before the search
        // has run.
        assertTrue(harness.settleUntil { server.requestCount("text=zebra") > 0 })
        assertTrue(harness.settleUntil { "Nothing was found" in texts() })
        // No results header may show beside the empty state.
        assertFalse(texts().any { it.startsWith("Results for") })
    }

    @Test
    fun historyKeepsASearchAndClearingEmptiesIt() {
        val search = openSearch()
        type(search, "lantern")
        assertTrue(harness.settleUntil { "The Lantern Keeper" in texts() })
        // Opening a result keeps its query in the history.
        assertTrue(harness.click("The Lantern Keeper"))
        assertTrue(harness.settleUntil { harness.current is VideoDetailsActivity })
        harness.pressKey(KeyEvent.KEYCODE_BACK)
        assertTrue(harness.settleUntil { harness.current is SearchActivity })
        // The results stay until the query is emptied; then the history shows in their place.
        type(harness.current as SearchActivity, "")
        assertTrue(harness.settleUntil { texts().containsAll(listOf("Recent searches", "lantern")) })
        assertFalse(texts().any { it.startsWith("Results for") })
        // Its delete button clears the entry: the history is empty and hides.
        harness.current!!.findViewById<View>(R.id.image_view_delete)!!.performClick()
        // Both the entry and the heading must go, since the history held only this one query.
        assertTrue(harness.settleUntil { "lantern" !in texts() && "Recent searches" !in texts() })
    }

    @Test
    fun aPersonFoundOpensTheirBioAndBackReturnsToTheResults() {
        val search = openSearch()
        type(search, "mara")
        assertTrue(harness.settleUntil { "Mara Ellison" in texts() })
        assertTrue(harness.click("Mara Ellison"))
        // The bio is looked up through search with the person's link key.
        val bio = "Stage actress who moved to film in her thirties."
        assertTrue(harness.settleUntil { texts().containsAll(listOf(bio, "Titles of Mara Ellison", "Salt and Cedar")) })
        // The lookup reuses the search endpoint, with the key as its text parameter.
        assertTrue(server.requests().any { it.endsWith("search/devicetype/androidtv?text=501") })
        harness.pressKey(KeyEvent.KEYCODE_BACK)
        // Back returns to the same search screen with the results for the query still shown and
        // the bio gone.
        assertTrue(harness.settleUntil { harness.current is SearchActivity && "Results for \"mara\"" in texts() && bio !in texts() })
    }
}
