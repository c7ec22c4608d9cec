// Stand-in for the support library's android.support.v4.graphics.ColorUtils, which
// me.zhanghai.android.materialprogressbar 1.4.2 (built before AndroidX) calls for its tints;
// Jetifier would point those calls at AndroidX on a Gradle build. The call goes to androidx.core's
// ColorUtils. Only the member the library calls.
package android.support.v4.graphics;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int setAlphaComponent(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
    }
}
