/*
 * Drives a Leanback transport-control row around a Media3 player. It builds and refreshes the
 * primary and secondary actions through injected creators, turns D-pad presses and action clicks
 * into fixed-step seeks, and shows or hides the progress views and a watermark. The glue registers
 * itself as a Player.Listener when it is built, so every tracks change rebuilds both action rows
 * from flag maps read off the player and the track manager. It passes itself to the creators as
 * the ActionCreateValidator and hands each check to the injected validator. Metadata set here is
 * read back by PlaybackControllerPresenter, which casts its bound item to this glue.
 */
package com.melvonex.android.tv.features.playback.glue

import android.app.Activity
import android.content.Context
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackRowPresenter
import androidx.leanback.widget.SeekBar
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.ui.leanback.LeanbackPlayerAdapter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.addIfNotExists
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.MovieResponse
import com.melvonex.android.tv.utils.media.FastForwardAction
import com.melvonex.android.tv.utils.media.RewindAction
import com.melvonex.androidcore.commons.show
import com.garrinix.android.leanbacktrackselector.StreamTrackManager
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

/**
 * Step used by skipForward and skipBackward when no length is given: 10 s becomes 10,000 ms. That
 * covers D-pad presses, the row presenter's skip callbacks and the rewind and fast-forward
 * actions.
 */
val skipIntervalMillis = TimeUnit.SECONDS.toMillis(10)

class NewGlue(
    activityContext: Context,
    leanbackPlayerAdapter: LeanbackPlayerAdapter,
    private val player: Player,
    private val primaryActionCreator: AbstractActionCreator = PrimaryActionCreator(activityContext),
    private val secondaryActionCreator: AbstractActionCreator = SecondaryActionCreator(activityContext),
    private val actionCreateValidator: ActionCreateValidator,
    private val trackManager: StreamTrackManager,
    private val debuggable: Boolean,
    private val movieMetadataFormatter: MovieMetadataFormatter,
) : PlaybackTransportControlGlue<LeanbackPlayerAdapter>(
    activityContext, leanbackPlayerAdapter
), ActionCreateValidator, Player.Listener {

    // Registering with the player is what makes onTracksChanged fire. Seeking starts enabled and
    // is turned off only by hideControlsIfDebuggable.
    init {
        isSeekEnabled = true
        player.addListener(this)
    }

    var mediaMetaData: MediaMetaData? = null
        private set

    val mediaPlayer: Player
        get() = player

    // Recomputed on every read, so the action creators always get the player's current live and ad
    // state.
    val playbackFlags: Map<String, Boolean>
        get() = mapOf(
            "key_is_live" to player.isCurrentMediaItemLive,
            "is_playing_ad" to player.isPlayingAd,
        )

    val trackFlags: Map<String, Boolean>
        get() {
            // Only the selected video tracks count, and HD means a height above 720. A selected
            // 1080-line track gives true, while a 720-line track alone gives false.
            val currentlySelectedVideoTrack = trackManager.videoTracks.filter { it.isSelectedTrack }
            val isHd = currentlySelectedVideoTrack.any { it.height > 720 }
            val closedCaptionEnabled = !trackManager.isSubtitleDisabled()
            return mapOf(
                "is_hd" to isHd,
                "closed_caption_enabled" to closedCaptionEnabled,
                "key_is_live" to player.isCurrentMediaItemLive,
                "is_playing_ad" to player.isPlayingAd,
            )
        }

    // The delayed transition animates the visibility changes that follow. It is started only when
    // the root is a ViewGroup. Each of the four progress views is looked up on its own, and any
    // that is missing is skipped.
    fun setControlsVisible(adapterView: View, isVisible: Boolean) {
        if (adapterView is ViewGroup) {
            TransitionManager.beginDelayedTransition(adapterView)
        }

        adapterView.findViewById<SeekBar>(R.id.playback_progress)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        adapterView.findViewById<TextView>(R.id.separate_time)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        adapterView.findViewById<TextView>(R.id.current_time)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
        adapterView.findViewById<TextView>(R.id.total_time)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    fun hideProgressViews(view: View) {
        setControlsVisible(view, false)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // When the overlay is showing, or the key is auto-repeating, the default glue handling is
        // kept. So the direct skip below only fires on the first press while the controls are
        // hidden.
        if (host?.isControlsOverlayVisible == true || (event != null && event.repeatCount > 0)) {
            return super.onKey(v, keyCode, event)
        }
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Only key-down seeks. Key-up and null events return false, so they are not
                // consumed.
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    skipBackward()
                    true
                } else {
                    false
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    skipForward()
                    true
                } else {
                    false
                }
            }

            else -> super.onKey(v, keyCode, event)
        }
    }

    fun skipForward(milliseconds: Long = skipIntervalMillis) {
        // With a known positive duration the target is clamped to the end: at 55,000 ms of a
        // 60,000 ms item, a 10,000 ms skip lands on 60,000. Otherwise no upper clamp is applied.
        val forward = if (player.duration > 0) {
            min(player.duration, player.currentPosition + milliseconds)
        } else {
            milliseconds + player.currentPosition
        }
        player.seekTo(forward)
    }

    fun skipBackward(milliseconds: Long = skipIntervalMillis) {
        // Clamped at zero: from 4,000 ms, a 10,000 ms skip seeks to 0.
        val backward = max(0, player.currentPosition - milliseconds)
        player.seekTo(backward)
    }

    fun hideControlsIfLive(view: View?, isLive: Boolean?, isPlayingAd: Boolean) {
        if (view == null) return

        // A null isLive counts as not live, and isPlayingAd does not affect the result.
        if (isLive == true) {
            hideControlsIfDebuggable(view)
        }
    }

    override fun onCreatePrimaryActions(primaryActionsAdapter: ArrayObjectAdapter) {
        super.onCreatePrimaryActions(primaryActionsAdapter)
        Timber.d("onCreatePrimaryActions")
        primaryActionCreator.create(
            primaryActionsAdapter,
            this,
            playbackFlags
        )
    }

    override fun onCreateRowPresenter(): PlaybackRowPresenter {
        // The first lambda re-reads isSeekEnabled on each call, so the presenter sees it turn off
        // after hideControlsIfDebuggable. The skip lambdas use the default 10 s step.
        return GlueTransportRowPresenter(
            {
                isSeekEnabled
            },
            {
                skipBackward()
            },
            {
                skipForward()
            },
            movieMetadataFormatter,
        )
    }

    override fun onCreateSecondaryActions(secondaryActionsAdapter: ArrayObjectAdapter) {
        super.onCreateSecondaryActions(secondaryActionsAdapter)
        Timber.d("onCreateSecondaryActions")
        secondaryActionCreator.create(
            secondaryActionsAdapter,
            this,
            trackFlags
        )
    }

    override fun onActionClicked(action: Action) {
        // Rewind and fast-forward are matched by type before any id check, so they always use the
        // default step.
        if (action is RewindAction) {
            skipBackward()
        } else if (action is FastForwardAction) {
            skipForward()
        } else if (action.id == 11L) {
            // Moves back 20,000 ms through the adapter, with no clamp at zero.
            playerAdapter.seekTo(playerAdapter.currentPosition - 20000)
        } else if (action.id == 12L) {
            // Seeks to half the current position: from 90,000 ms it goes to 45,000.
            playerAdapter.seekTo(playerAdapter.currentPosition / 2)
        } else {
            super.onActionClicked(action)
        }
    }

    override fun validate(action: Action): Boolean {
        return actionCreateValidator.validate(action)
    }

    // Player.Listener

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        // Both rows are rebuilt before trackManager.updateTracks runs, and trackFlags reads
        // trackManager.
        updateSecondaryActions()
        updatePrimaryActions()
        Timber.d(
            "onTracksChanged(), isEmpty=%s, groups=%s",
            tracks.isEmpty,
            tracks.toString()
        )
        trackManager.updateTracks(tracks)
    }

    fun updatePrimaryActions() {
        // A missing controls row, or an adapter that is not an ArrayObjectAdapter, is passed on to
        // the creator as null.
        primaryActionCreator.update(
            controlsRow?.primaryActionsAdapter as? ArrayObjectAdapter,
            this,
            playbackFlags
        )
    }

    fun updateSecondaryActions() {
        secondaryActionCreator.update(
            controlsRow?.secondaryActionsAdapter as? ArrayObjectAdapter,
            this,
            trackFlags
        )
    }

    fun setMediaMetaData(mediaMetaData: MediaMetaData) {
        this.mediaMetaData = mediaMetaData
        // Asks the host to rebind the playback row, which is where PlaybackControllerPresenter
        // reads mediaMetaData.
        host?.notifyPlaybackRowChanged()
    }

    fun addSurveyDebugEntryPoints(surveys: List<MovieResponse.WatchAction.Survey>?) {
        Timber.d("addSurveyDebugEntryPoints()")
        // Does nothing on non-debuggable builds. With null surveys, or with no primary adapter,
        // nothing is added.
        if (!debuggable) return

        val actions = controlsRow?.primaryActionsAdapter as? ArrayObjectAdapter

        // Adds one SurveyDebugAction per survey, keyed by its index, through addIfNotExists.
        surveys?.forEachIndexed { index, _ ->
            actions?.addIfNotExists(SurveyDebugAction(index, context))
        }
    }

    private fun hideControlsIfDebuggable(view: View) {
        // Clearing seekProvider and disabling seek stops seeking through the transport row before
        // the progress views are hidden.
        seekProvider = null
        isSeekEnabled = false
        setControlsVisible(view, false)
    }

    fun showMoviesUi(view: View, activity: Activity) {
        Timber.d("showMoviesUi()")
        val actions = controlsRow?.primaryActionsAdapter as? ArrayObjectAdapter

        showWatermark(activity)
        setControlsVisible(view, true)
    }

    fun showWatermark(activity: Activity) {
        // If the activity has no watermark view, nothing happens. Otherwise the view is made shown
        // as the animation starts and then faded to full opacity.
        val watermark = activity.findViewById<ImageView>(R.id.player_activity_watermark) ?: return
        watermark.animate()
            .withStartAction { watermark.show() }
            .alpha(1f)
            .start()
    }
}
