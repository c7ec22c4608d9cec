/*
 * Robolectric tests of the playback screen: on-demand titles and a live channel started with the
 * playback activity's intents, track choices, the subtitle style step, the end-of-episode offer,
 * the subscription check, surveys and the comments page. playTitle launches the app, waits for the
 * home, then starts playback; await wraps settleUntil with a 30_000 limit and a message naming the
 * top activity and its texts. player reaches the Media3 player through the top activity's playback
 * fragment, selected reads which track formats it plays, and shownViews with click find a shown
 * view by text or content description and click it.
 */
package com.melvonex.android.tv.features.playback

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.ui.CaptionStyleCompat
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.models.entities.LiveMetaData
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.PlaybackActivity
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * JUnit makes a new instance per test, so each test has its own harness, closed in tearDown.
     */
    private val harness = AppHarness()

    @After
    fun tearDown() = harness.close()

    @Test
    fun aFreeTitlePlaysFromTheServersStreamReportsWhereItIsAndResumesThere() {
        playTitle("mv112")
        // 2_500 ms of played position is past the 2 s report interval the next comment names.
        await { (player()?.currentPosition ?: 0) >= 2_500 }
        assertTrue(harness.visibleTexts().toString(), "Copper Kite" in harness.visibleTexts())
        assertTrue(harness.server.requestCount("vod/mv112/master.m3u8") > 0)
        // The watch position goes to the address the title's answer named, every 2 s.
        await { harness.server.requestCount("v1/movie/watch/visit/uid/mv112") > 0 }

        // Back leaves the player, and the details are then started anew so they read the reported
        // position.
        harness.pressKey(KeyEvent.KEYCODE_BACK)
        harness.start(VideoDetailsActivity.createIntent(harness.app, "mv112"))
        await { shownViews().any { it.id == R.id.button_play } }
        shownViews().first { it.id == R.id.button_play }.performClick()
        await { harness.visibleTexts().any { it.startsWith("Continue from second") } }
        // The prompt names the second of the last report, not the beginning.
        val second = harness.visibleTexts().first { it.startsWith("Continue from second") }.filter(Char::isDigit).toLong()
        // At least 1, so the offer is not the beginning.
        assertTrue("from second $second", second >= 1)
        click { it.startsWith("Continue from second") }
        await { harness.current is PlaybackActivity && player()?.playbackState == Player.STATE_READY }
        // It starts there.
        assertTrue("at ${player()?.currentPosition}", (player()?.currentPosition ?: 0) >= second * 1_000)
    }

    @Test
    fun theQualityAudioAndSubtitleButtonsChangeThePlayersTracks() {
        playTitle("mv112")
        // The quality control is found by its content description once the controls are shown.
        await { shownViews().any { it.contentDescription == "Enable High Quality" } }

        click { it == "Enable High Quality" }
        await { harness.visibleTexts().containsAll(listOf("72p", "144p")) }
        click { it == "144p" }
        // After choosing 144p, the only selected video format is 144 pixels high.
        await { selected(C.TRACK_TYPE_VIDEO).map { it.height } == listOf(144) }

        click { it == "Audio" }
        await { harness.visibleTexts().containsAll(listOf("English", "French")) }
        click { it == "French" }
        await { selected(C.TRACK_TYPE_AUDIO).map { it.language } == listOf("fr") }

        // English subtitles are selected before the change; choosing Disable must leave no text
        // track selected.
        assertEquals(listOf("en"), selected(C.TRACK_TYPE_TEXT).map { it.language })
        click { it == "Disable Closed Captioning" }
        click { it == "Disable" }
        await { selected(C.TRACK_TYPE_TEXT).isEmpty() }
        // Playback goes on through all the track changes.
        assertTrue(player()!!.isPlaying)
    }

    @Test
    fun theSubtitleStepsDefaultSettingsUndoAChosenColour() {
        playTitle("mv112")
        // Paused, so the six-second title does not end while the step is walked.
        harness.pressKey(KeyEvent.KEYCODE_MEDIA_PAUSE)
        await { player()?.isPlaying == false && shownViews().any { it.contentDescription == "Disable Closed Captioning" } }
        click { it == "Disable Closed Captioning" }
        // select's result is asserted, so the test stops here if the option is never reached.
        assertTrue(harness.select("Yellow", tries = 20))
        val fragment = (harness.current as PlaybackActivity).playbackFragment!!
        // Yellow moves the fragment's caption foreground away from the default; Default settings
        // must bring it back.
        assertTrue(fragment.captionStyle.foregroundColor != CaptionStyleCompat.DEFAULT.foregroundColor)
        assertTrue(harness.select("Default settings", tries = 30))
        assertEquals(CaptionStyleCompat.DEFAULT.foregroundColor, fragment.captionStyle.foregroundColor)
    }

    @Test
    fun theEndOfAnEpisodeOffersTheNextOne() {
        playTitle("sr202-e101")
        // The six-second episode plays to its end.
        await { harness.visibleTexts().containsAll(listOf("Back to details", "Start again")) }
        assertTrue("Lost Level" in harness.visibleTexts())
        click { it.startsWith("Next episode") }
        // The next episode is fetched by its own uid and must start playing.
        await { harness.server.requestCount("one/uid/sr202-e102") > 0 && player()?.isPlaying == true }
        assertTrue(harness.visibleTexts().toString(), "Lost Level" in harness.visibleTexts())
    }

    @Test
    fun aTitleTheSubscriptionCheckForbidsDoesNotPlayWhileUnpaid() {
        // waitForPlay is false because playback never starts for this title.
        playTitle("mv101", waitForPlay = false)
        // The player leaves for the title's page (where it can be bought); the stream is never asked for.
        await { harness.current is VideoDetailsActivity }
        // No request at all for the title's stream path.
        assertEquals(0, harness.server.requestCount("vod/mv101"))
    }

    @Test
    fun aLiveChannelPlaysTheStreamTheLiveCallGives() {
        harness.launch()
        await { harness.current is TvMenuActivity }
        // The live intent carries only a channel id; the stream address comes from the live call.
        harness.start(PlaybackActivity.createLiveIntent(harness.app, LiveMetaData(channelId = "ch301")))
        await { player()?.isPlaying == true }
        // isCurrentMediaItemLive confirms the player treats the item as live.
        assertTrue(player()!!.isCurrentMediaItemLive)
        assertTrue(harness.server.requestCount("v1/live/live/one/uid/ch301") > 0)
        assertTrue(harness.server.requestCount("live/ch301/index.m3u8") > 0)
        assertTrue(harness.visibleTexts().toString(), "Meridian News" in harness.visibleTexts())
    }

    @Test
    fun aSurveyPausesPlaybackAndItsAnswerReachesTheServer() {
        playTitle("mv106")
        await { "Should the otters find the bell?" in harness.visibleTexts() }
        // The survey pauses playback while its question shows.
        assertFalse(player()!!.isPlaying)
        click { it == "Yes, soon" }
        // The answer is recorded as mv106/1; playback then resumes and the question goes.
        await { harness.server.surveyAnswers() == listOf("mv106/1") }
        await { player()?.isPlaying == true }
        assertFalse("Should the otters find the bell?" in harness.visibleTexts())
    }

    @Test
    fun theCommentsOfATitleListTheServersComments() {
        harness.launch()
        await { harness.current is TvMenuActivity }
        harness.start(VideoDetailsActivity.createIntent(harness.app, "mv101"))
        // The comments row is below the title's other rows.
        await { shownViews().any { it.id == R.id.button_play } }
        // Up to 8 tries: each waits 2_000 ms for the comment to show before pressing down again,
        // and the click below fails if it never shows.
        for (i in 0 until 8) {
            if (harness.settleUntil(2_000) { "The storm scene is unforgettable." in harness.visibleTexts() }) break
            harness.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
        }
        click { it == "The storm scene is unforgettable." }
        await { "Comments of The Lantern Keeper" in harness.visibleTexts() }
        assertTrue(harness.settleUntil {
            harness.visibleTexts().containsAll(listOf("Slow at first, then it gets you.", "Watched it twice with my kids."))
        })
    }

    // ---- helpers ----

    /** Starts the app, then plays [uid] as a title's play link does (the home's Player click). */
    private fun playTitle(uid: String, waitForPlay: Boolean = true) {
        harness.launch()
        await { harness.current is TvMenuActivity }
        harness.start(PlaybackActivity.createVodIntent(harness.app, MediaMetaData(videoId = uid, uid = uid)))
        if (waitForPlay) await { player()?.isPlaying == true }
    }

    /** Settles until [condition] holds; fails with what the screen shows if it never does. */
    private fun await(condition: () -> Boolean) {
        // 30_000 ms per wait, shared by every step of these tests.
        assertTrue("on ${harness.current?.javaClass?.simpleName}: ${harness.visibleTexts()}", harness.settleUntil(30_000, condition))
    }

    /** The formats of the tracks of [type] that the player plays now. */
    private fun selected(type: Int): List<Format> = player()!!.currentTracks.groups.filter { it.type == type }
        .flatMap { group -> (0 until group.length).filter(group::isTrackSelected).map(group::getTrackFormat) }

    /** The player of the playback screen on top, as its player view holds it. */
    private fun player(): Player? = (harness.current as? PlaybackActivity)?.playbackFragment?.playerView?.player

    /**
     * Walks the tree depth-first from the decor view, adding each shown view before its children;
     * a view that is not shown is skipped together with its subtree.
     */
    private fun shownViews(root: View? = harness.current?.window?.decorView, out: MutableList<View> = mutableListOf()): List<View> {
        if (root == null || !root.isShown) return out
        out += root
        if (root is ViewGroup) for (i in 0 until root.childCount) shownViews(root.getChildAt(i), out)
        return out
    }

    /** Clicks the shown view whose text (or description) matches, as a remote's select on it does. */
    private fun click(matches: (String) -> Boolean) {
        // lastOrNull takes the last match in the walk's order, so a match further along the tree
        // wins over an earlier one; with no match the test fails with the shown texts.
        val view = shownViews().lastOrNull { v ->
            (v as? TextView)?.text?.toString()?.let(matches) == true || v.contentDescription?.toString()?.let(matches) == true
        } ?: error("no such view among ${harness.visibleTexts()}")
        var target: View? = view
        // Climbs to the nearest clickable ancestor, since the text can sit inside a clickable row
        // or card; if there is none, the matched view itself is clicked.
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        // 500 ms lets the click's effects run before the next step.
        harness.settle(500)
    }
}
