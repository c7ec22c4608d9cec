/*
 * Extends a track-selecting Leanback PlaybackGlue around an ExoPlayer with 10-second rewind and
 * fast-forward actions and optional debug seek actions. It also has helpers that show or hide the
 * seek bar and time labels. showMoviesUi rebuilds the primary actions, adding rewind and
 * fast-forward only while no ad plays and the debug actions only when isDebuggable is set.
 * onActionClicked sends the actions that isCustomAction recognises to performAction and everything
 * else to the base glue. resetAndHideControls turns seeking off, after which fastForward and
 * rewind return without moving.
 */
package com.melvonex.android.tv.utils.media

import android.app.Activity
import android.content.Context
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.SeekBar
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.leanback.LeanbackPlayerAdapter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.playback.glue.SeekToEndDebugAction
import com.melvonex.android.tv.features.playback.glue.SeekToMiddleDebugAction
import com.melvonex.androidcore.commons.show
import com.garrinix.android.leanbacktrackselector.ExoTrack
import com.garrinix.android.leanbacktrackselector.PlaybackGlue
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * playerAdapter and exoPlayer are nullable but are forced non-null with !!, so passing null throws
 * a NullPointerException during construction.
 */
class VideoPlayerGlue internal constructor(
    context: Context,
    playerAdapter: LeanbackPlayerAdapter?,
    exoPlayer: ExoPlayer?,
    isSubtitleEnableWhenInitializing: Boolean?,
    initialSubtitleTrack: ExoTrack?,
    initialAudioTrack: ExoTrack?,
    initialQualityTrack: ExoTrack?,
    private val isDebuggable: Boolean,
) : PlaybackGlue(
    context,
    playerAdapter!!,
    exoPlayer!!,
    isSubtitleEnableWhenInitializing,
    initialSubtitleTrack,
    initialAudioTrack,
    initialQualityTrack,
) {
    private val fastForwardAction = FastForwardAction(context)
    private val rewindAction = RewindAction(context)
    /**
     * The debug actions are built on first access, which happens in showMoviesUi when isDebuggable
     * is set, or when isCustomAction compares a clicked action against them.
     */
    val seekToEndDebugAction by lazy {
        SeekToEndDebugAction(context)
    }
    val seekToMiddleDebugAction by lazy {
        SeekToMiddleDebugAction(context)
    }

    /**
     * The same player the glue drives, kept to ask whether an ad is playing.
     */
    private val player: ExoPlayer = exoPlayer!!

    init {
        // Seeking starts enabled; in this class only resetAndHideControls turns it off.
        isSeekEnabled = true
    }

    /**
     * Shows or hides the seek bar and the separate, current and total time labels under the view,
     * and skips any that is missing. When the view is a ViewGroup, the change is animated as a
     * delayed transition.
     */
    private fun setControlVisibility(view: View, isVisible: Boolean) {
        (view as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        val playbackProgress = view.findViewById<SeekBar>(R.id.playback_progress)
        playbackProgress?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val separateTime = view.findViewById<TextView>(R.id.separate_time)
        separateTime?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val currentTime = view.findViewById<TextView>(R.id.current_time)
        currentTime?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val totalTime = view.findViewById<TextView>(R.id.total_time)
        totalTime?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun fadeInWatermark(activity: Activity) {
        // Without the watermark view nothing happens; otherwise it is made visible as the
        // animation starts and faded to full opacity.
        val watermark =
            activity.findViewById<ImageView>(R.id.player_activity_watermark) ?: return
        watermark
            .animate()
            .withStartAction { watermark.show() }
            .alpha(1f)
            .start()
    }

    override fun onCreatePrimaryActions(adapter: ArrayObjectAdapter) {
        super.onCreatePrimaryActions(adapter)
    }

    fun performAction(action: Action?) {
        // Rewind and fast-forward are matched by identity. An action with id 11 seeks to 15000 ms
        // before the end, so a duration of 600000 gives 585000. An action with id 12 seeks to half
        // the duration.
        if (action === rewindAction) {
            rewind()
        } else if (action === fastForwardAction) {
            fastForward()
        } else if (action?.id == 11L) {
            playerAdapter
                .seekTo(playerAdapter.duration - 15000)
        } else if (action?.id == 12L) {
            playerAdapter
                .seekTo(playerAdapter.duration / 2)
        } else {
            Timber.d("This action: $action, is not supported")
        }
    }


    fun fastForward() {
        if (!isSeekEnabled) {
            return
        }
        // The play state is read before seeking and restored afterwards, so a paused video stays
        // paused.
        val playing = playerAdapter.isPlaying
        // The seek only runs when the duration is known, and the new position is clamped to it:
        // 595000 + 10000 with a duration of 600000 lands on 600000.
        if (duration > -1) {
            val newPosition: Long =
                Math.min(currentPosition + seekIntervalMs, duration)
            playerAdapter.seekTo(newPosition)
            if (playing) {
                playerAdapter.play()
            } else {
                playerAdapter.pause()
            }
        }
    }

    fun rewind() {
        if (!isSeekEnabled) {
            return
        }
        val playing = playerAdapter.isPlaying
        // The new position is clamped at zero, so a position of 4000 goes to 0 rather than -6000;
        // there is no duration check here.
        val newPosition: Long =
            Math.max(0, currentPosition - seekIntervalMs)
        playerAdapter.seekTo(newPosition)
        if (playing) {
            playerAdapter.play()
        } else {
            playerAdapter.pause()
        }
    }

    fun isCustomAction(action: Action): Boolean {
        // Identity comparison, so only these exact instances count, not other actions of the same
        // class.
        return (action === rewindAction
                || action === fastForwardAction
                || action === seekToEndDebugAction
                || action === seekToMiddleDebugAction)
    }

    fun hideControls(view: View) {
        setControlVisibility(view, false)
    }

    fun resetAndHideControls(view: View) {
        // Clearing the seek provider and disabling seeking makes fastForward and rewind return at
        // once until isSeekEnabled is set again.
        seekProvider = null
        isSeekEnabled = false
        setControlVisibility(view, false)
    }

    fun showMoviesUi(view: View, activity: Activity) {
        Timber.d(
            "showMoviesUi(), isPlayingAd=%s",
            isPlayingAd()
        )
        val row =
            controlsRow
        // This is null when there is no controls row or its adapter is not an ArrayObjectAdapter,
        // and every later adapter call is then skipped.
        val primaryActionsAdapter = row?.primaryActionsAdapter as? ArrayObjectAdapter
        fadeInWatermark(activity)
        setControlVisibility(view, true)
        // replace some actions of the playbackControlRow
        primaryActionsAdapter?.remove(rewindAction)
        primaryActionsAdapter?.remove(fastForwardAction)
        if (!isPlayingAd()) {
            primaryActionsAdapter?.add(rewindAction)
            primaryActionsAdapter?.add(fastForwardAction)
        }
        if (isDebuggable) {
            primaryActionsAdapter?.remove(seekToEndDebugAction)
            primaryActionsAdapter?.remove(seekToMiddleDebugAction)
            primaryActionsAdapter?.add(seekToEndDebugAction)
            primaryActionsAdapter?.add(seekToMiddleDebugAction)
        }
    }

    /**
     * Implements the custom actions related behavior.
     */
    override fun onActionClicked(action: Action) {
        if (isCustomAction(action)) {
            performAction(action)
        } else {
            super.onActionClicked(action)
        }
    }

    /**
     * Read from the player on every call, so it reflects the current ad state.
     */
    fun isPlayingAd(): Boolean = player.isPlayingAd

    companion object {
        /**
         * Seek step of 10 seconds.
         */
        private val seekIntervalMs: Long = TimeUnit.SECONDS.toMillis(10)
    }
}
