// Stand-in for the support library's android.support.v7.widget.AppCompatEditText, whose type
// com.afollestad.material-dialogs 0.9.6.0 (built before AndroidX) checks before tinting an input
// field; Jetifier would point it at AndroidX on a Gradle build. It is androidx.appcompat's
// AppCompatEditText under the old name.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppCompatEditText extends androidx.appcompat.widget.AppCompatEditText {
    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
