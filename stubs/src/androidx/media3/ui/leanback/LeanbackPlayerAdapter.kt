// Stand-in for androidx.media3:media3-ui-leanback's LeanbackPlayerAdapter (that artifact is not
// served here): bridges a media3 Player to leanback's PlayerAdapter, with the members the app calls.
package androidx.media3.ui.leanback

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlayerAdapter
import androidx.leanback.media.SurfaceHolderGlueHost
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

/**
 * Reports the player's state to the glue through [PlayerAdapter.Callback] and forwards the glue's
 * transport commands to the player. While progress updating is enabled the current and buffered
 * positions are reported every [updatePeriodMs].
 */
class LeanbackPlayerAdapter(
    private val context: Context,
    val player: Player,
    private val updatePeriodMs: Int,
) : PlayerAdapter() {

    private val handler = Handler(Looper.getMainLooper())
    private var surfaceHolderGlueHost: SurfaceHolderGlueHost? = null
    private var hasSurface = false
    private var lastNotifiedPreparedState = false

    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            callback?.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback?.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
            handler.postDelayed(this, updatePeriodMs.toLong())
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            notifyStateChanged()
            if (playbackState == Player.STATE_ENDED) {
                callback?.onPlayCompleted(this@LeanbackPlayerAdapter)
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            notifyStateChanged()
        }

        override fun onPlayerError(error: PlaybackException) {
            // The message passed on is the PlaybackException's own message, which can be null.
            // media3's adapter instead passes leanback's formatted media player error string, or
            // the text its error message provider gives, so the glue can show different text here.
            callback?.onError(this@LeanbackPlayerAdapter, error.errorCode, error.message)
        }

        override fun onTimelineChanged(timeline: androidx.media3.common.Timeline, reason: Int) {
            callback?.onDurationChanged(this@LeanbackPlayerAdapter)
            callback?.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback?.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            callback?.onCurrentPositionChanged(this@LeanbackPlayerAdapter)
            callback?.onBufferedPositionChanged(this@LeanbackPlayerAdapter)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // The glue wants the displayed width, so the pixel ratio is applied to it.
            val width = (videoSize.width * videoSize.pixelWidthHeightRatio).toInt()
            // The scaled width is truncated here, where media3's adapter rounds it. A 720-pixel
            // width with a 1.9995 ratio gives 1439.64, which is sent here as 1439, while media3
            // sends 1440.
            callback?.onVideoSizeChanged(this@LeanbackPlayerAdapter, width, videoSize.height)
        }
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            hasSurface = true
            player.setVideoSurfaceHolder(holder)
            notifyStateChanged()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            hasSurface = false
            player.clearVideoSurfaceHolder(holder)
            notifyStateChanged()
        }
    }

    override fun onAttachedToHost(host: PlaybackGlueHost) {
        if (host is SurfaceHolderGlueHost) {
            surfaceHolderGlueHost = host
            host.setSurfaceHolderCallback(surfaceCallback)
        }
        notifyStateChanged()
        player.addListener(playerListener)
    }

    override fun onDetachedFromHost() {
        player.removeListener(playerListener)
        surfaceHolderGlueHost?.setSurfaceHolderCallback(null)
        surfaceHolderGlueHost = null
        hasSurface = false
        callback?.let {
            it.onBufferingStateChanged(this, false)
            it.onPlayStateChanged(this)
        }
        setProgressUpdatingEnabled(false)
    }

    override fun setProgressUpdatingEnabled(enabled: Boolean) {
        handler.removeCallbacks(updateProgressRunnable)
        if (enabled) {
            handler.post(updateProgressRunnable)
        }
    }

    override fun isPlaying(): Boolean {
        val state = player.playbackState
        return state != Player.STATE_IDLE && state != Player.STATE_ENDED && player.playWhenReady
    }

    override fun getDuration(): Long {
        val durationMs = player.duration
        return if (durationMs == C.TIME_UNSET) -1 else durationMs
    }

    override fun getCurrentPosition(): Long =
        if (player.playbackState == Player.STATE_IDLE) -1 else player.currentPosition

    override fun getBufferedPosition(): Long = player.bufferedPosition

    override fun play() {
        // Only an ended player is rewound here. An idle player gets play() without prepare(), so
        // it stays idle and isPlaying stays false. media3's adapter prepares an idle player before
        // playing it.
        if (player.playbackState == Player.STATE_ENDED) {
            player.seekToDefaultPosition()
        }
        player.play()
        callback?.onPlayStateChanged(this)
    }

    override fun pause() {
        player.pause()
        callback?.onPlayStateChanged(this)
    }

    override fun seekTo(positionInMs: Long) {
        player.seekTo(player.currentMediaItemIndex, positionInMs)
    }

    override fun setRepeatAction(repeatActionIndex: Int) {
        player.repeatMode = when (repeatActionIndex) {
            1 -> Player.REPEAT_MODE_ALL
            2 -> Player.REPEAT_MODE_ONE
            else -> Player.REPEAT_MODE_OFF
        }
    }

    override fun isPrepared(): Boolean =
        player.playbackState != Player.STATE_IDLE && (surfaceHolderGlueHost == null || hasSurface)

    private fun notifyStateChanged() {
        val playbackState = player.playbackState
        val callback = callback ?: return
        val prepared = isPrepared
        if (lastNotifiedPreparedState != prepared) {
            lastNotifiedPreparedState = prepared
            callback.onPreparedStateChanged(this)
        }
        callback.onPlayStateChanged(this)
        callback.onBufferingStateChanged(this, playbackState == Player.STATE_BUFFERING)
        if (playbackState == Player.STATE_READY) {
            callback.onDurationChanged(this)
        }
    }
}
