// Stand-in for the support library's android.support.v4.graphics.drawable.DrawableCompat, which
// com.afollestad.material-dialogs 0.9.6.0 (built before AndroidX) calls to tint its widgets; Jetifier
// would point those calls at AndroidX on a Gradle build. Each call goes to androidx.core's
// DrawableCompat. Only the members the library calls.
package android.support.v4.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        return androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, tint);
    }
}
