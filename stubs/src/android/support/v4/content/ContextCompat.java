// Stand-in for the support library's android.support.v4.content.ContextCompat, which
// com.afollestad.material-dialogs 0.9.6.0 (built before AndroidX) calls; Jetifier would point those
// calls at AndroidX on a Gradle build. Each call goes to androidx.core's ContextCompat. Only the
// members the library calls.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
