/*
 * Wraps fragment_embedded_vitrine_layout, whose root FragmentContainerView is the only bound view.
 * inflate creates the view and passes it to bind, which casts it directly, so there is no child
 * lookup and no missing-id error.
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
 * View binding for fragment_embedded_vitrine_layout: the vitrine fragment embedded in the home screen.
 */
public final class FragmentEmbeddedVitrineLayoutBinding implements ViewBinding {

    @NonNull
    private final FragmentContainerView rootView;

    /**
     * The layout root itself.
     */
    @NonNull
    public final FragmentContainerView embeddedVitrineFragment;

    /**
     * getRoot and embeddedVitrineFragment return the same view, since bind passes it twice.
     */
    private FragmentEmbeddedVitrineLayoutBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView embeddedVitrineFragment) {
        this.rootView = rootView;
        this.embeddedVitrineFragment = embeddedVitrineFragment;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmbeddedVitrineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the view is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmbeddedVitrineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches the view. The addView call below does that, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_embedded_vitrine_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmbeddedVitrineLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the given root is some other view type.
        FragmentContainerView embeddedVitrineFragment = (FragmentContainerView) rootView;
        return new FragmentEmbeddedVitrineLayoutBinding(embeddedVitrineFragment, embeddedVitrineFragment);
    }
}
