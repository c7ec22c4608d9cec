/*
 * Wraps grid_vitrine_title_view: a LinearLayout root and its title TextView, looked up by id.
 * inflate builds the view detached, adds it to the parent if asked, and hands it to bind, which
 * fails when the title is absent.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

/**
 * View binding for grid_vitrine_title_view: the title bar of the grid page, one title text.
 */
public final class GridVitrineTitleViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private GridVitrineTitleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridVitrineTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridVitrineTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid_vitrine_title_view, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, where parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridVitrineTitleViewBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        // findChildViewById searches the root's descendants. A null result becomes a
        // NullPointerException whose message carries the resource name of R.id.title.
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new GridVitrineTitleViewBinding((LinearLayout) rootView, title);
    }
}
