/*
 * Abstract data binding for the item_movie_badge layout, exposing the root LinearLayout and its
 * icon, spacer and text views as fields. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.item_movie_badge.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Instances
 * come back from the data binding runtime as a concrete subclass such as
 * ItemMovieBadgeBindingImpl.
 */
package com.melvonex.listrowfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.listrowfactory.R;

public abstract class ItemMovieBadgeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView textView;

    /**
     * The component, root view and i go to ViewDataBinding unchanged; the Impl subclass passes 0
     * for i and takes the four views from its mapped view array.
     */
    public ItemMovieBadgeBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, Space space, TextView textView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.rootLayout = linearLayout;
        this.spacer = space;
        this.textView = textView;
    }

    public static ItemMovieBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMovieBadgeBinding bind(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this type, so the view must be the root of an item_movie_badge
        // layout for the cast to hold.
        return (ItemMovieBadgeBinding) ViewDataBinding.bind(obj, view, R.layout.item_movie_badge);
    }

    @NonNull
    public static ItemMovieBadgeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMovieBadgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach set to false leaves the inflated root detached, so the caller
        // adds it to a container later.
        return (ItemMovieBadgeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_movie_badge, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ItemMovieBadgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the attach-to-parent flag: when it is true and viewGroup is non-null, the inflated
        // root is added to viewGroup.
        return (ItemMovieBadgeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_movie_badge, viewGroup, z, obj);
    }

    @NonNull
    public static ItemMovieBadgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
