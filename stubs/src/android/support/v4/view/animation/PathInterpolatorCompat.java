// Stand-in for the support library's android.support.v4.view.animation.PathInterpolatorCompat,
// which me.zhanghai.android.materialprogressbar 1.4.2 (built before AndroidX) calls for its
// indeterminate animations; Jetifier would point those calls at AndroidX on a Gradle build. The call
// goes to androidx.core's PathInterpolatorCompat. Only the member the library calls.
package android.support.v4.view.animation;

import android.graphics.Path;
import android.view.animation.Interpolator;

public final class PathInterpolatorCompat {
    private PathInterpolatorCompat() {
    }

    public static Interpolator create(Path path) {
        return androidx.core.view.animation.PathInterpolatorCompat.create(path);
    }
}
