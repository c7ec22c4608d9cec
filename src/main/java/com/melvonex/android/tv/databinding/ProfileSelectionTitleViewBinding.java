/*
 * Declares the data-binding class for R.layout.profile_selection_title_view, exposing its banner
 * image and title text. Every static factory ends in the ViewDataBinding library's inflateInternal
 * or bind with this layout's id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one. The class is
 * abstract; the constructor is called through super() in ProfileSelectionTitleViewBindingImpl.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.android.tv.R;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so the view fields come from the
 * library's binding mapping rather than from findChildViewById lookups.
 */
public abstract class ProfileSelectionTitleViewBinding
        extends ViewDataBinding {

    @NonNull
    public final ImageView profileBanner;

    @NonNull
    public final TextView profileTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0.
     */
    public ProfileSelectionTitleViewBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, ImageView imageViewProfileSelectionBanner,
                                            TextView textViewProfileSelectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileBanner = imageViewProfileSelectionBanner;
        this.profileTitle = textViewProfileSelectionTitle;
    }

    @NonNull
    public static ProfileSelectionTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileSelectionTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProfileSelectionTitleViewBinding bind(@NonNull View view) {
        // Unlike the inflate overloads, this method carries no @NonNull annotation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProfileSelectionTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal resolves the binding for this layout id, so the result is typed by the
        // layout rather than created here directly.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_selection_title_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ProfileSelectionTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Passes a null parent and false for attaching, so the root gets no layout parameters from
        // a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_selection_title_view, null, false, component);
    }

    @Deprecated
    public static ProfileSelectionTitleViewBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The inherited static bind returns a general ViewDataBinding for the given layout id,
        // which is cast to this type here.
        return (ProfileSelectionTitleViewBinding)bind(component, view, R.layout.profile_selection_title_view);
    }
}
