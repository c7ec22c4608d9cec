// Stand-in for androidx.media3:media3-exoplayer-ima's ImaAdsLoader (that artifact is not served
// here). It is an ad service that serves no ads: each ad request is answered with an ad playback
// state without ad groups, so the content plays at once, and the app's ad listeners hear that all
// ads are done. Only the members the app calls are present.
package androidx.media3.exoplayer.ima

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.io.IOException

class ImaAdsLoader private constructor(
    private val adEventListener: AdEvent.AdEventListener?,
    @Suppress("unused") private val adErrorListener: AdErrorEvent.AdErrorListener?,
) : AdsLoader {

    private val handler = Handler(Looper.getMainLooper())
    private var player: Player? = null

    /** The AdsLoader set up for one piece of content; the values mirror the real builder's. */
    class Builder(@Suppress("unused") private val context: Context) {
        private var adEventListener: AdEvent.AdEventListener? = null
        private var adErrorListener: AdErrorEvent.AdErrorListener? = null

        fun setAdEventListener(listener: AdEvent.AdEventListener): Builder = apply {
            adEventListener = listener
        }

        fun setAdErrorListener(listener: AdErrorEvent.AdErrorListener): Builder = apply {
            adErrorListener = listener
        }

        fun setDebugModeEnabled(@Suppress("UNUSED_PARAMETER") debugModeEnabled: Boolean): Builder = this

        fun setMaxMediaBitrate(@Suppress("UNUSED_PARAMETER") bitrate: Int): Builder = this

        fun build(): ImaAdsLoader = ImaAdsLoader(adEventListener, adErrorListener)
    }

    override fun setPlayer(player: Player?) {
        this.player = player
    }

    override fun release() {
        handler.removeCallbacksAndMessages(null)
        player = null
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) = Unit

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener,
    ) {
        handler.post {
            // No ad groups: the media source plays the content as it is.
            eventListener.onAdPlaybackState(AdPlaybackState(adsId))
            adEventListener?.onAdEvent(NoAdsEvent)
        }
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {
        handler.removeCallbacksAndMessages(null)
    }

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) = Unit

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException,
    ) = Unit

    /** The one event this service sends: every ad (of none) has played. */
    private object NoAdsEvent : AdEvent {
        override fun getType(): AdEvent.AdEventType = AdEvent.AdEventType.ALL_ADS_COMPLETED

        override fun getAd(): Ad? = null

        override fun getAdData(): Map<String, String> = emptyMap()

        override fun toString(): String = "AdEvent[ALL_ADS_COMPLETED, no ads]"
    }
}
