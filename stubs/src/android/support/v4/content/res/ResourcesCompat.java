// Stand-in for the support library's android.support.v4.content.res.ResourcesCompat, which
// com.afollestad.material-dialogs 0.9.6.0 (built before AndroidX) calls; Jetifier would point those
// calls at AndroidX on a Gradle build. The call goes to androidx.core's ResourcesCompat. Only the
// member the library calls.
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return androidx.core.content.res.ResourcesCompat.getDrawable(res, id, theme);
    }
}
