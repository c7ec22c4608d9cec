/*
 * Robolectric tests of a title's details screen on a TV-sized landscape configuration: opening it
 * from a home card, through a browse deep link or by its own intent, and what its season tabs,
 * bookmark, rate, crew and watch buttons do. The helpers wrap the harness: waitUntil asserts a
 * settle with the current activity and shown texts in the failure message, headerTitle reads the
 * title view of whatever activity is on top, and hubType reads the placeholder activity's type to
 * tell which page it holds. Tests that need a user call openHome and then signIn. Effects on the
 * server are checked by counting requests for paths.
 */
package com.melvonex.android.tv.features.detail

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity.Companion.Type
import com.melvonex.android.tv.features.vitrine.TvClickActionHandler
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import com.melvonex.android.tv.ui.activities.PlaybackActivity
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import com.melvonex.android.tv.utils.AppLinkHelper
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class DetailsTest {
    private val harness = AppHarness()
    private val server = harness.server

    @After
    fun tearDown() = harness.close()

    private fun texts() = harness.visibleTexts()

    private fun waitUntil(condition: () -> Boolean) {
        // Passed by name, so settleUntil's other parameters keep their defaults.
        val met = harness.settleUntil(condition = condition)
        assertTrue("${harness.current} ${texts()}", met)
    }

    private fun openHome() {
        harness.launch()
        waitUntil { harness.current is TvMenuActivity && "The Lantern Keeper" in texts() }
    }

    /** Signs in as a user does, as the profile "Alex", back to the home's titles. */
    private fun signIn() {
        harness.signInAs("Alex")
        waitUntil { "The Lantern Keeper" in texts() }
    }

    /** Opens a title's details from its card on the home screen. */
    private fun openDetailsFromHome(title: String) {
        assertTrue(harness.click(title))
        waitUntil { harness.current is VideoDetailsActivity && title in headerTitle() }
    }

    /** Opens a title's details through its browse link (a deep link), which the launcher screen takes. */
    private fun openDetailsByLink(uid: String, title: String) {
        // The deep link is resolved through the package manager to the activity that declares it,
        // and that class is set on the intent so the harness starts the very activity the system
        // would pick.
        val link = Intent(Intent.ACTION_VIEW, AppLinkHelper.buildBrowseUri(uid, null))
        val target = harness.app.packageManager.resolveActivity(link, 0)!!.activityInfo
        harness.start(link.setClassName(harness.app, target.name))
        waitUntil { harness.current is VideoDetailsActivity && title in headerTitle() }
    }

    /** Opens a title's details with the intent the app builds for a title link. */
    private fun openDetails(uid: String, title: String) {
        harness.start(VideoDetailsActivity.createIntent(harness.app, uid))
        waitUntil { title in headerTitle() }
    }

    /**
     * Empty when nothing is on top or it has no title view, so a check such as title in
     * headerTitle() stays false until the details load.
     */
    private fun headerTitle(): String =
        harness.current?.findViewById<TextView>(R.id.text_view_title)?.text?.toString().orEmpty()

    /**
     * Throws when there is no activity or no such view, so the test fails at the lookup.
     */
    private fun view(id: Int): View = harness.current!!.findViewById(id)!!

    private fun back() = harness.pressKey(KeyEvent.KEYCODE_BACK)

    /**
     * Null unless the top activity is the placeholder activity.
     */
    private fun hubType() = (harness.current as? FragmentWithParamsPlaceholderActivity)?.type

    @Test
    fun detailsShowTheServersTitleWithItsSeasons() {
        openDetailsByLink("sr201", "Harbor Lights")
        // Arrival and Low Tide show before Season 2 is chosen; afterwards Return shows and Arrival
        // is gone.
        waitUntil { texts().containsAll(listOf("Season 1", "Season 2", "Arrival", "Low Tide")) }
        assertTrue("A harbor town, its families and the secrets its fog keeps." in texts())
        assertTrue(harness.click("Season 2"))
        waitUntil { "Return" in texts() && "Arrival" !in texts() }
        // A single episodes request for sr201 across both seasons, so switching season does not
        // fetch again.
        assertEquals(1, server.requestCount("v1/movie/serial/episodes/uid/sr201"))
    }

    @Test
    fun bookmarkingAddsTheTitleToTheBookmarksListAndUnbookmarkingRemovesIt() {
        openHome()
        signIn()
        openDetailsFromHome("The Lantern Keeper")
        // The same Button is kept throughout, so its text is read again after each click.
        val bookmark = view(R.id.bookmark_ic) as Button
        assertEquals("Bookmark", bookmark.text.toString())
        assertTrue(harness.click("Bookmark"))
        // The first click makes one wish request and relabels the button Bookmarked; the second
        // click below brings the count to 2 and the label back to Bookmark.
        waitUntil { server.requestCount("wish/uid/mv101") == 1 && bookmark.text.toString() == "Bookmarked" }

        openBookmarks()
        waitUntil { "The Lantern Keeper" in texts() }
        back()
        waitUntil { harness.current is VideoDetailsActivity }

        assertTrue(harness.click("Bookmarked"))
        waitUntil { server.requestCount("wish/uid/mv101") == 2 && bookmark.text.toString() == "Bookmark" }
        // The count is taken before the list opens, so the wait proves the list was fetched again;
        // the 1500 ms settle then lets it redraw before the absence check.
        val listCalls = server.requestCount("tagid/BOOKMARK")
        openBookmarks()
        waitUntil { server.requestCount("tagid/BOOKMARK") > listCalls }
        harness.settle(1500)
        assertFalse(texts().toString(), "The Lantern Keeper" in texts())
    }

    /** The bookmarks page, as the account row's bookmarks card opens it. */
    private fun openBookmarks() {
        // The returned intent is not used; the next wait shows that the call itself opens the
        // bookmarks page.
        TvClickActionHandler(harness.current!!).createIntent(ClickAction.Open.Bookmark(), null, null)
        waitUntil { hubType() == Type.BOOKMARKS }
    }

    @Test
    fun likeThenDislikeChangesTheShownState() {
        openHome()
        signIn()
        openDetailsFromHome("The Lantern Keeper")
        val up = view(R.id.thumb_up_ic)
        val down = view(R.id.thumb_down_ic)
        // Neither thumb is selected before a rate is given.
        assertTrue(up.isShown && !up.isSelected && !down.isSelected)
        up.performClick()
        waitUntil { up.isSelected && !down.isSelected }
        // Thumb up sends rate 1 and thumb down rate 2, each once, and selecting one clears the
        // other.
        assertEquals(1, server.requestCount("rate/uid/mv101/rate/1"))
        down.performClick()
        waitUntil { down.isSelected && !up.isSelected }
        assertEquals(1, server.requestCount("rate/uid/mv101/rate/2"))

        // The server keeps the rate: the title read again shows it.
        openDetails("mv101", "The Lantern Keeper")
        waitUntil { view(R.id.thumb_down_ic).isSelected && !view(R.id.thumb_up_ic).isSelected }

        // Signed in but unpaid, the watch button offers a subscription.
        assertTrue(harness.click("Buy subscription"))
        waitUntil { hubType() == Type.SUBSCRIPTIONS }
    }

    @Test
    fun crewRowOpensTheCrewBioWithTheArtistsTitles() {
        openHome()
        openDetailsFromHome("The Lantern Keeper")
        waitUntil { "Mara Ellison" in texts() }
        assertTrue(harness.click("Mara Ellison"))
        val bio = "Stage actress who moved to film in her thirties."
        waitUntil { texts().containsAll(listOf(bio, "Titles of Mara Ellison", "Salt and Cedar", "The Last Ferry")) }
        // The bio row opens the whole text.
        assertTrue(harness.click(bio))
        waitUntil { texts().count { it == bio } == 2 && "Close" in texts() }
        assertTrue(harness.click("Close"))
        assertTrue(harness.click("Salt and Cedar"))
        waitUntil { harness.current is VideoDetailsActivity && "Salt and Cedar" in headerTitle() }
    }

    @Test
    fun aCrewPageWithoutItsCrewRowKeepsTheArtistsNameFromTheCastRow() {
        // The crew page for tag 501 is read straight from the server, its first data entry is
        // removed, and that route is set to answer with the shortened page, so the details open
        // with a crew list lacking that entry.
        val page = JSONObject(URL(server.baseUrl + "en/v1/movie/movie/list/devicetype/androidtv/tagid/501").readText())
        page.getJSONArray("data").remove(0)
        server.route("GET", "{lang}/v1/movie/movie/list/devicetype/{type}/tagid/501") { page }
        openHome()
        openDetailsFromHome("The Lantern Keeper")
        waitUntil { "Mara Ellison" in texts() }
        assertTrue(harness.click("Mara Ellison"))
        waitUntil { "Salt and Cedar" in texts() }
        assertTrue(texts().toString(), "Titles of Mara Ellison" in texts())
    }

    @Test
    fun theWatchButtonAsksWhereToStartAFreeTitleAndAsksAGuestToSignInForTheRest() {
        // Records 600 watched elsewhere for mv106; the prompt below offers minute 10, that is 600
        // / 60.
        server.watchedElsewhere("mv106", 600)
        openHome()
        openDetails("mv106", "Little Harbor Otters")
        assertTrue(harness.click("Play"))
        waitUntil { "Start from the beginning" in texts() && "Continue from minute 10" in texts() }
        assertTrue(harness.click("Start from the beginning"))
        waitUntil { harness.current is PlaybackActivity }
        // The untyped getParcelableExtra(String) is deprecated from API 33, so the warning is
        // suppressed for this call.
        @Suppress("DEPRECATION")
        val meta = harness.current!!.intent.getParcelableExtra<MediaMetaData>("arg_media_meta_data")!!
        // Starting from the beginning hands the player this title, its stream under the server's
        // base URL and a position of 0.
        assertEquals("mv106", meta.uid)
        assertEquals(server.baseUrl + "vod/mv106/master.m3u8", meta.hlsMediaSource)
        assertEquals(0L, meta.lastWatchedPositionSec)

        openDetails("mv101", "The Lantern Keeper")
        // As a guest, mv101's watch button reads Sign in and leads to the authentication screen.
        assertTrue(harness.click("Sign in"))
        waitUntil { harness.current is AuthenticationActivity }
    }
}
