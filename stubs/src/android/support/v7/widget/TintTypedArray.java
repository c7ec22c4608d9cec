// Stand-in for the support library's android.support.v7.widget.TintTypedArray, which
// me.zhanghai.android.materialprogressbar 1.4.2 (built before AndroidX) calls when a
// MaterialProgressBar is inflated; Jetifier would point those calls at AndroidX on a Gradle build.
// Each call goes to androidx.appcompat's TintTypedArray. Only the members the library calls.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public class TintTypedArray {
    private final androidx.appcompat.widget.TintTypedArray array;

    private TintTypedArray(androidx.appcompat.widget.TintTypedArray array) {
        this.array = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs,
            int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(
                context, set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean hasValue(int index) {
        return array.hasValue(index);
    }

    public int getInt(int index, int defValue) {
        return array.getInt(index, defValue);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return array.getBoolean(index, defValue);
    }

    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }

    public void recycle() {
        array.recycle();
    }
}
