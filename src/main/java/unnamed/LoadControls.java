/*
 * Adapts between LoadControl overloads that do and don't take a Timeline and MediaPeriodId. The
 * deprecated variants fill in Timeline.EMPTY and LoadControl.EMPTY_MEDIA_PERIOD_ID. The other two
 * drop those arguments and call the shorter overloads.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public final class LoadControls {

    public static boolean shouldContinueLoading(LoadControl loadControl, Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId, long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // Timeline and mediaPeriodId are discarded, and the other four values go in order to the
        // four-argument shouldStartPlayback. The result is that overload's answer.
        return loadControl.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs);
    }

    public static void onTracksSelected(LoadControl loadControl, Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId, Renderer[] rendererArr, TrackGroupArray trackGroupArray, ExoTrackSelection[] exoTrackSelectionArr) {
        // The timeline and media period id are not passed on; only the renderers, track groups and
        // selections reach the LoadControl.
        loadControl.onTracksSelected(rendererArr, trackGroupArray, exoTrackSelectionArr);
    }

    @Deprecated
    public static void onTracksSelectedDeprecated(LoadControl loadControl, Renderer[] rendererArr, TrackGroupArray trackGroupArray, ExoTrackSelection[] exoTrackSelectionArr) {
        // Placeholder constants stand in for the timeline and period id, so the LoadControl cannot
        // tell which period the selection belongs to.
        loadControl.onTracksSelected(Timeline.EMPTY, LoadControl.EMPTY_MEDIA_PERIOD_ID, rendererArr, trackGroupArray, exoTrackSelectionArr);
    }

    @Deprecated
    public static boolean shouldStartPlaybackDeprecated(LoadControl loadControl, long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // Same placeholder pair as onTracksSelectedDeprecated; the buffering, speed, rebuffer and
        // live-offset values pass through unchanged.
        return loadControl.shouldStartPlayback(Timeline.EMPTY, LoadControl.EMPTY_MEDIA_PERIOD_ID, bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs);
    }
}
