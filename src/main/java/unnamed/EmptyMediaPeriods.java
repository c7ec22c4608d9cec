/*
 * Returns the shared immutable empty list, ignoring both the media period and the input list.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class EmptyMediaPeriods {

    public static List emptyPeriodList(MediaPeriod mediaPeriod, List list) {
        return Collections.emptyList();
    }
}
