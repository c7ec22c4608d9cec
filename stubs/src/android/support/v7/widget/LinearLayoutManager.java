// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager, which
// com.afollestad.material-dialogs 0.9.6.0 (built before AndroidX) sets on the list of a list dialog;
// Jetifier would point it at AndroidX on a Gradle build. It cannot also be androidx's
// LinearLayoutManager (the support types are their own classes here), so it gives rows the default
// layout parameters and lays none out; the app shows no list dialogs. Only the members the library
// calls.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new androidx.recyclerview.widget.RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
