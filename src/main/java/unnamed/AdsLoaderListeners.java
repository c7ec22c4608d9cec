/*
 * Static versions of ads loader event callbacks. Each takes an AdsLoader.EventListener plus the
 * event's data and returns without reading or forwarding either, so calling any of them has no
 * effect.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;

public final class AdsLoaderListeners {

    public static void onAdClicked(AdsLoader.EventListener eventListener) {
    }

    public static void onAdLoadError(AdsLoader.EventListener eventListener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }

    public static void onAdPlaybackState(AdsLoader.EventListener eventListener, AdPlaybackState adPlaybackState) {
    }

    public static void onAdTapped(AdsLoader.EventListener eventListener) {
    }
}
