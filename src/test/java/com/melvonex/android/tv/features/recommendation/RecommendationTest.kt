package com.melvonex.android.tv.features.recommendation

import android.content.Intent
import android.media.tv.TvContract
import android.net.Uri
import android.view.KeyEvent
import android.widget.TextView
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.testing.AppHarness
import com.melvonex.android.tv.ui.activities.MainActivity
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendationTest {
    private val harness = AppHarness().apply { connectedTv() }
    private val server = harness.server
    private val app = harness.app

    @After
    fun tearDown() = harness.close()

    /** Settles until [condition] holds; [what] tells the state when it never does. */
    private fun waitUntil(what: () -> String, condition: () -> Boolean) {
        if (!harness.settleUntil(condition = condition)) throw AssertionError(what())
    }

    private fun scheduled(): List<WorkInfo> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("Recommendation").get()

    private fun enqueued() = scheduled().filter { it.state == WorkInfo.State.ENQUEUED }

    /**
     * Runs the scheduled work as the system does once its initial delay is over and its
     * constraints are met (jobs do not run by themselves here): the delay is taken as gone by.
     */
    private fun runScheduledWork() {
        waitUntil({ "work scheduled at start" }) { enqueued().isNotEmpty() }
        val work = enqueued().single()
        val workManager = WorkManagerImpl.getInstance(app)
        // As on a device, WorkManager's database is not used on the main thread.
        thread {
            workManager.workDatabase.workSpecDao()
                .setLastEnqueueTime(work.id.toString(), System.currentTimeMillis() - work.initialDelayMillis - 1)
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), work.generation)))
        }.join()
    }

    private fun programs() = harness.launcherRows(TvContract.PreviewPrograms.CONTENT_URI)

    /** The titles of the server's recommendation list (its first movies row): uid to title. */
    private fun recommendedTitles(): Map<String, String> {
        val url = server.baseUrl.trimEnd('/') +
            "/en/v1/movie/movie/list/devicetype/androidtv/tagid/thumbnailspecial/?theme_thumbplay"
        val row = JSONObject(URL(url).readText()).getJSONArray("data").getJSONObject(0)
        val movies = row.getJSONObject("movies").getJSONArray("data")
        return (0 until movies.length()).map { movies.getJSONObject(it) }
            .associate { it.getString("uid") to it.getString("movie_title_en") }
    }

    private fun headerTitle() =
        harness.current?.findViewById<TextView>(R.id.text_view_title)?.text?.toString()

    @Test
    fun scheduledWorkPublishesOneProgramPerRecommendedTitleOnTheAppsChannel() {
        runScheduledWork()
        waitUntil({ "request for the recommendations: ${server.requests()}" }) {
            server.requestCount("tagid/thumbnailspecial") == 1
        }
        val expected = recommendedTitles()
        assertTrue(expected.size > 1)
        waitUntil({ "programs ${programs()}" }) { programs().size == expected.size }

        val channel = harness.launcherRows(TvContract.Channels.CONTENT_URI).single()
        assertEquals(app.getString(R.string.app_name_en), channel[TvContract.Channels.COLUMN_DISPLAY_NAME])
        assertEquals(TvContract.Channels.TYPE_PREVIEW, channel[TvContract.Channels.COLUMN_TYPE])
        val programs = programs()
        programs.forEach { assertEquals(channel["_id"], it[TvContract.PreviewPrograms.COLUMN_CHANNEL_ID]) }
        assertEquals(expected, programs.associate {
            it[TvContract.PreviewPrograms.COLUMN_CONTENT_ID] to it[TvContract.PreviewPrograms.COLUMN_TITLE]
        })
        // Each program's link and the channel's link are declared by the launcher screen.
        programs.forEach {
            val link = Uri.parse(it[TvContract.PreviewPrograms.COLUMN_INTENT_URI])
            assertEquals(it[TvContract.PreviewPrograms.COLUMN_CONTENT_ID], link.pathSegments[1])
        }
        (programs.map { it[TvContract.PreviewPrograms.COLUMN_INTENT_URI] } +
            channel[TvContract.Channels.COLUMN_APP_LINK_INTENT_URI]).forEach {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            assertEquals(it, MainActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        }
        // The periodic work is back in the schedule for its next run.
        waitUntil({ "next run scheduled: ${scheduled()}" }) {
            enqueued().singleOrNull()?.let { it.runAttemptCount == 0 } == true
        }
    }

    @Test
    fun bootCompletedSchedulesTheWorkInPlaceOfTheEarlierOne() {
        waitUntil({ "work scheduled at start" }) { enqueued().isNotEmpty() }
        val atStart = enqueued().single()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        waitUntil({ "work scheduled again: ${scheduled()}" }) {
            enqueued().singleOrNull()?.let { it.id != atStart.id } == true
        }

        // The one schedule under the name is the new one: the earlier is gone.
        val work = scheduled().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(TimeUnit.HOURS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
    }

    @Test
    fun programLinkOpensTheDetailsOfItsTitle() {
        runScheduledWork()
        waitUntil({ "programs ${programs()}" }) { programs().isNotEmpty() }
        val program = programs().first()
        val title = program[TvContract.PreviewPrograms.COLUMN_TITLE]!!

        harness.openLink(program[TvContract.PreviewPrograms.COLUMN_INTENT_URI]!!)

        waitUntil({ "details of $title, now ${harness.current} \"${headerTitle()}\" ${harness.visibleTexts()}" }) {
            harness.current is VideoDetailsActivity &&
                headerTitle().orEmpty().startsWith(title)
        }
        // The poster rides in the link and reaches the details screen whole.
        assertEquals(
            program[TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI],
            harness.current!!.intent.getStringExtra("arg_main_video_thumb"),
        )
        val uid = program[TvContract.PreviewPrograms.COLUMN_CONTENT_ID]!!
        assertTrue(server.requests().toString(), server.requestCount("uid/$uid") > 0)
        // The first screen of its task, back opens the app's start, which goes on to the home.
        harness.pressKey(KeyEvent.KEYCODE_BACK)
        waitUntil({ "home after back, now ${harness.current}" }) { harness.current is TvMenuActivity }
    }
}
