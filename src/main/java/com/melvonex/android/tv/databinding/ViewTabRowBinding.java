/*
 * Wraps the tab row layout, whose root view is itself a leanback tab layout, so root and tabLayout
 * refer to the same view. Inflating goes through bind, which does no child lookup and only casts
 * the root.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.tab.LeanbackTabLayout;
import androidx.viewbinding.ViewBinding;

import com.melvonex.android.tv.R;

public final class ViewTabRowBinding implements ViewBinding {
    /** The root view of this binding object. */
    @NonNull
    public final LeanbackTabLayout root;

    /**
     * Same object as root, since bind passes the one view for both constructor arguments.
     */
    @NonNull
    public final LeanbackTabLayout tabLayout;

    public ViewTabRowBinding(@NonNull LeanbackTabLayout rootView,
                             @NonNull LeanbackTabLayout tabLayout) {
        this.root = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LeanbackTabLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewTabRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated unattached; the view is added to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_tab_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabRowBinding bind(@NonNull View rootView) {
        // Fails at once with an exception naming the argument, rather than later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LeanbackTabLayout throws ClassCastException here.
        LeanbackTabLayout tabLayout = (LeanbackTabLayout) rootView;

        return new ViewTabRowBinding((LeanbackTabLayout) rootView, tabLayout);
    }
}
