/*
 * Wraps fragment_embedded_grid_layout, whose root FragmentContainerView is also its only bound
 * view. Each inflate overload ends in bind, which casts the root rather than searching its
 * children.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvonex.android.tv.R;

/**
 * View binding for fragment_embedded_grid_layout: the grid page fragment embedded in the home screen.
 */
public final class FragmentEmbeddedGridLayoutBinding implements ViewBinding {

    @NonNull
    private final FragmentContainerView rootView;

    /**
     * The layout root itself.
     */
    @NonNull
    public final FragmentContainerView embeddedGridFragment;

    /**
     * Both arguments are the same object, so getRoot and embeddedGridFragment return one view.
     */
    private FragmentEmbeddedGridLayoutBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView embeddedGridFragment) {
        this.rootView = rootView;
        this.embeddedGridFragment = embeddedGridFragment;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmbeddedGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmbeddedGridLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached and is added here only when asked; attachToParent
        // true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_embedded_grid_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmbeddedGridLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FragmentContainerView fails this cast with ClassCastException.
        FragmentContainerView embeddedGridFragment = (FragmentContainerView) rootView;
        return new FragmentEmbeddedGridLayoutBinding(embeddedGridFragment, embeddedGridFragment);
    }
}
