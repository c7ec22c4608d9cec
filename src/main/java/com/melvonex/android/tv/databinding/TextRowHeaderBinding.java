/*
 * Wraps text_row_header, a layout that is a single TextView serving as both root and headerTitle.
 * inflate creates it detached and optionally attaches it, and bind only casts the root.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonex.android.tv.R;

/**
 * View binding for text_row_header: a row header that is one title text.
 */
public final class TextRowHeaderBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * The layout root itself.
     */
    @NonNull
    public final TextView headerTitle;

    /**
     * Both arguments are the same TextView.
     */
    private TextRowHeaderBinding(@NonNull TextView rootView, @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_row_header, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowHeaderBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored, since casting null
        // does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException here.
        TextView headerTitle = (TextView) rootView;
        return new TextRowHeaderBinding(headerTitle, headerTitle);
    }
}
