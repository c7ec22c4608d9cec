/*
 * Runs a one-shot delayed check on the main looper that decides whether a pre-roll ad is stuck.
 * onAdEvent stores the latest ad event and IMA-played flag in eventState, and the delayed runnable
 * reads that state when it fires. startStuckTimer must be called with a player; starting a new
 * timer or calling reset cancels any pending check.
 */
package com.melvonex.android.tv.features.advertise

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.melvonex.android.core.extensions.showToast
import com.google.ads.interactivemedia.v3.api.AdEvent
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.hilt.android.scopes.FragmentScoped
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@FragmentScoped
class PreRollStuckHandlerImpl @Inject constructor(
    @param:ActivityContext private val context: Context
) :
    PreRollStuckHandler {
    private var handler: Handler? = null
    private var eventState = EventState()

    override fun onAdEvent(adEvent: AdEvent?, isImaPlayed: Boolean) {
        eventState = EventState(adEvent, isImaPlayed)
    }

    override fun reset() {
        cancelScheduledCheck()
    }

    override fun startStuckTimer(
        serverWaitInSec: Long,
        player: ExoPlayer?,
        onPreRollStuck: () -> Unit
    ) {
        player ?: return
        Timber.d("schedulePreRollStuckCheck(), server=%s", serverWaitInSec)
        // A server value of 0 falls back to defaultWaitSec, so 0 gives 10 s, i.e. 10 000 ms; any
        // nonzero value, including a negative one, is used as is.
        val waitSec = serverWaitInSec.takeIf { it != 0L } ?: defaultWaitSec
        val delayMs = TimeUnit.SECONDS.toMillis(waitSec)
        // Clearing first keeps at most one check pending, so a second call replaces the earlier
        // timer.
        cancelScheduledCheck()
        handler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                showToast(context, "$waitSec sec passed, checking stuck preRoll...")
                Timber.d("SkipAd..., isPlayingAd:[%s]", player.isPlayingAd)
                // The decision uses eventState and player state at fire time, not at scheduling
                // time.
                if (isPreRollStuck(player)) {
                    showToast(context, "Skipping pre-roll after $delayMs")
                    onPreRollStuck()
                }
            }, delayMs)
        }
    }

    private fun cancelScheduledCheck() {
        // Passing null removes every pending runnable and message on this Handler, and each timer
        // uses a fresh Handler.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }


    private fun isPreRollStuck(exoPlayer: ExoPlayer): Boolean {
        Timber.d(
            "isPreRollStuck(), lastAdEvent:[%s], isImaAdsPlayed:[%s]",
            eventState.lastAdEvent,
            eventState.isImaAdsPlayed
        )
        // The ad counts as stuck only when no ad event is recorded, IMA is not reported played,
        // and the player is still buffering; any one of them false means no callback.
        val result =
            eventState.lastAdEvent == null && !eventState.isImaAdsPlayed && exoPlayer.playbackState == Player.STATE_BUFFERING
        Timber.d("isPreRollStuck() = [%s]", result)
        return result
    }

    private data class EventState(
        val lastAdEvent: AdEvent? = null,
        val isImaAdsPlayed: Boolean = false
    )

    companion object {
        const val defaultWaitSec = 10L
    }
}
