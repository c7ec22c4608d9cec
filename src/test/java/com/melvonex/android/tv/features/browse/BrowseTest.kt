/*
 * Robolectric tests of browsing: from the home, the Categories menu leads to a category's list
 * page, which shows in a grid fragment. The failure tests call setFailing with a path just before
 * the step that requests it, then call it with null before pressing retry, and check that retry
 * swaps the retry text for the loaded items. The filter test walks the filter panel by clicking
 * texts, then checks both the narrowed grid and the decade in the list request's path.
 */
package com.melvonex.android.tv.features.browse

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.category.CategoryActivity
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.android.tv.features.vitrine.TvClickActionHandler
import com.melvonex.android.tv.features.vitrine.grid.GridVitrineFragment
import com.melvonex.android.tv.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private val harness = AppHarness()
    private val server = harness.server

    /** The titles of the catalogue's Action category. */
    private val action = listOf(
        "Northbound Freight", "Orbit of Ash", "Iron Orchard", "Midnight Relay", "Red Canyon Run", "Falcon Street",
    )

    @After
    fun tearDown() = harness.close()

    private fun texts() = harness.visibleTexts()

    /** Home menu "Categories", then the category [name]: its list page, shown as a grid. */
    private fun openCategory(name: String) {
        harness.launch()
        // 40_000 ms covers the splash, the config and the menu before the home's titles show.
        assertTrue(harness.settleUntil(40_000) { harness.current is TvMenuActivity && "The Lantern Keeper" in texts() })
        assertTrue(harness.click("Categories"))
        assertTrue(harness.settleUntil { harness.current is CategoryActivity && name in texts() })
        assertTrue(harness.click(name))
        assertTrue(harness.settleUntil { harness.current is FragmentWithParamsPlaceholderActivity })
    }

    /**
     * Looked up on the top activity at each call; null while another activity is on top or before
     * the grid is added.
     */
    private fun grid(): GridVitrineFragment? =
        (harness.current as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<GridVitrineFragment>()?.firstOrNull()

    @Test
    fun categoryOpensItsTitles() {
        openCategory("Action")
        assertTrue(texts().toString(), harness.settleUntil { texts().containsAll(action) })
        assertTrue(grid() != null)
        // A title outside Action must not show, so the page holds only this category's titles.
        assertFalse("Paper Moons" in texts())
        assertTrue(server.requestCount("v1/category/category/list/devicetype/androidtv") > 0)
        // The category list is requested first; the Action page is then requested by its tag, 103.
        assertTrue(server.requestCount("list/devicetype/androidtv/tagid/103") > 0)
    }

    @Test
    fun failedCategoriesShowRetryAndRetryLoadsThem() {
        harness.launch()
        assertTrue(harness.settleUntil(40_000) { harness.current is TvMenuActivity && "The Lantern Keeper" in texts() })
        // Set only once the home is shown, so the home's own loads are untouched and only the
        // categories request fails.
        server.setFailing("category/category/list")
        assertTrue(harness.click("Categories"))
        assertTrue(harness.settleUntil { harness.current is CategoryActivity && "Try again" in texts() })
        assertFalse("Action" in texts())
        server.setFailing(null)
        assertTrue(harness.click("Try again"))
        assertTrue(texts().toString(), harness.settleUntil { texts().containsAll(listOf("Action", "Drama", "Series")) })
        assertFalse("Try again" in texts())
    }

    @Test
    fun filterNarrowsTheGridToMatchingTitles() {
        openCategory("Action")
        assertTrue("" + grid() + texts() + server.requests(), harness.settleUntil { grid() != null && texts().containsAll(action) })
        // The filter orb is found through the grid view's root, the window's whole view tree.
        grid()!!.view!!.rootView.findViewById<View>(R.id.filter_orb)!!.performClick()
        assertTrue(texts().toString() + server.requests(), harness.settleUntil { "Decade: Any time" in texts() })
        assertTrue(harness.click("Decade: Any time"))
        assertTrue(harness.settleUntil { "2010s" in texts() })
        assertTrue(harness.click("2010s"))
        assertTrue(harness.settleUntil { "Decade: 2010s" in texts() })
        assertTrue(harness.click("Apply filters"))
        // The genre stays "All genres", so the grid holds the catalogue's titles of the 2010s only.
        assertTrue(harness.settleUntil { "Iron Orchard" in texts() && "Falcon Street" !in texts() })
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Iron Orchard", "Red Canyon Run", "Salt and Cedar", "Winter Ledger")))
        assertTrue(shown.none { it in listOf("Northbound Freight", "Orbit of Ash", "Midnight Relay", "Paper Moons") })
        // The chosen decade goes to the server as other_data/y2010 after the tag 1 path.
        assertTrue(server.requests().any { it.contains("tagid/1/other_data/y2010") })
    }

    @Test
    fun failedListPageShowsRetryAndRetryLoadsIt() {
        harness.launch()
        assertTrue(harness.settleUntil(40_000) { harness.current is TvMenuActivity && "The Lantern Keeper" in texts() })
        // Only requests for tag 102 fail; the home has already loaded.
        server.setFailing("tagid/102")
        // A tag card opens the tag's list page, as TvClickActionHandler does for the home's tag rows.
        TvClickActionHandler(harness.current!!).createIntent(ClickAction.Open.Tag("102"), null, "Popular")
        assertTrue(harness.settleUntil { harness.current is FragmentWithParamsPlaceholderActivity && "Retry" in texts() })
        assertFalse("Glass Horizon" in texts())
        server.setFailing(null)
        assertTrue(harness.click("Retry"))
        // Waits for the title and for the retry's removal together, so a screen still showing
        // Retry beside the title does not pass.
        assertTrue(texts().toString(), harness.settleUntil { "Glass Horizon" in texts() && "Retry" !in texts() })
    }
}
