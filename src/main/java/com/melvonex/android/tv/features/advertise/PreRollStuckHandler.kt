/*
 * Contract for spotting a stalled pre-roll ad: a timer started with a wait and a player, fed with
 * ad events, and reset.
 */
package com.melvonex.android.tv.features.advertise

import androidx.media3.exoplayer.ExoPlayer
import com.google.ads.interactivemedia.v3.api.AdEvent

interface PreRollStuckHandler {
    fun startStuckTimer(
        serverWaitInSec: Long,
        exoPlayer: ExoPlayer?,
        onPreRollStuck: () -> Unit,
    )

    fun onAdEvent(adEvent: AdEvent?, isImaPlayed: Boolean)
    fun reset()
}
